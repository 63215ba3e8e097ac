/*
 * Wraps an OpenTok session for a call. It installs a custom audio device if none is set, connects
 * to a room, publishes the local stream once connected and subscribes to each incoming stream. The
 * session, publisher and subscriber fields are shared by all members and stay null until connect,
 * createPublisher or a received stream fills them. The media and listener setters do nothing while
 * these are null. Callers are expected to call setListener and createPublisher before the
 * connection completes. Connecting starts a 30 second timeout, which the first connected
 * subscriber or disconnect cancels.
 */
package net.jalvivia.android.call.session

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import logging.Logger
import net.jalvivia.android.call.session.audio.device.CustomAudioDevice
import callevents.CallListener

class CallSession(private val context: Context) : DefaultLifecycleObserver {
    companion object {
        /**
         * 30 * 1000 = 30000 ms, the delay posted when the session connects.
         */
        const val TIMEOUT_MS = 30 * 1000L
    }

    enum class AudioOutputMode {
        SPEAKER, HANDSET
    }

    /**
     * Session options that report texture views; connect always uses them.
     */
    class TextureSessionOptions : Session.SessionOptions() {
        override fun useTextureViews(): Boolean = true
    }

    /**
     * Turns video enabled and disabled callbacks into true and false. Frame data and warning
     * callbacks are ignored.
     */
    class VideoStateListener(private val listener: (Boolean) -> Unit) : SubscriberKit.VideoListener {
        override fun onVideoDataReceived(subscriberKit: SubscriberKit) {

        }

        override fun onVideoDisabled(subscriberKit: SubscriberKit, reason: String) {
            listener(false)
        }

        override fun onVideoDisableWarning(subscriberKit: SubscriberKit) {

        }

        override fun onVideoDisableWarningLifted(subscriberKit: SubscriberKit) {

        }

        override fun onVideoEnabled(subscriberKit: SubscriberKit, reason: String) {
            listener(true)
        }
    }

    init {
        // The audio device manager is process-wide, so a device already installed, for example by
        // an earlier CallSession, is kept.
        if (AudioDeviceManager.getAudioDevice() == null) {
            AudioDeviceManager.setAudioDevice(CustomAudioDevice(context))
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this class, so the
     * timeout runs on that thread.
     */
    private val handler: Handler = Handler()
    private var listener: CallListener? = null
    // Fires when no subscriber has connected within TIMEOUT_MS
    private val timeoutRunnable = Runnable { listener?.onConnectionTimeout() }
    private var session: Session? = null
    private var publisher: Publisher? = null
    private var subscriber: Subscriber? = null
    /**
     * This does nothing until a stream has been received. Video is off unless asked for.
     */
    fun setSubscribeMedia(subscribeAudio: Boolean, subscribeVideo: Boolean = false) {
        subscriber?.setSubscribeToVideo(subscribeVideo)
        subscriber?.setSubscribeToAudio(subscribeAudio)
    }

    /**
     * This does nothing before createPublisher has run.
     */
    fun setPublishMedia(publishAudio: Boolean, publishVideo: Boolean = false) {
        publisher?.publishVideo = publishVideo
        publisher?.publishAudio = publishAudio
    }

    /**
     * Removes any audio level callback from the current subscriber, if there is one.
     */
    fun clearAudioLevelListener() {
        subscriber?.setAudioLevelListener(null)
    }

    fun detachAudioLevelListener() {
        subscriber?.setAudioLevelListener(null)
    }

    /**
     * Notifies only on a change of state. The muted flag lives in this closure and starts false on
     * each call. For example, levels 0, 0, 0 on a stream without audio give a single true, and a
     * later nonzero level gives false.
     */
    fun setAudioLevelListener(listener: (Boolean) -> Unit) {
        var isCurrentlyMuted = false
        subscriber?.setAudioLevelListener { subscriberKit, audioLevel ->
            val isAudioLevelAt0 = audioLevel == 0f
            try {
                val shouldNotifyMute = isAudioLevelAt0 && !subscriberKit.stream.hasAudio()
                if (isCurrentlyMuted != shouldNotifyMute) {
                    isCurrentlyMuted = shouldNotifyMute
                    listener(isCurrentlyMuted)
                }
            } catch (npe: NullPointerException) {
                // The exception is logged and this sample is skipped, so the muted state stays as
                // it was.
                Logger.error(npe, "user set app in background and provoked NPE on subscriber object in audioListener")
            }
        }
    }

    fun setVideoListener(listener: (Boolean) -> Unit) {
        subscriber?.setVideoListener(VideoStateListener(listener))
    }

    /**
     * Switches output on the process-wide audio device, not only for this session.
     */
    fun setAudioOutputMode(audioOutputMode: AudioOutputMode) {
        when (audioOutputMode) {
            AudioOutputMode.SPEAKER -> AudioDeviceManager
                .getAudioDevice()
                .setOutputMode(BaseAudioDevice.OutputMode.SpeakerPhone)
            AudioOutputMode.HANDSET -> AudioDeviceManager
                .getAudioDevice()
                .setOutputMode(BaseAudioDevice.OutputMode.Handset)
        }
    }

    fun setListener(listener: CallListener) {
        this.listener = listener
    }

    /**
     * If build returns null, session stays null and no listener is attached. The session listener
     * is attached only after connect(token) has been called on the new session.
     */
    fun connect(context: Context, apiKey: String, roomId: String, token: String) {
        session = Session.Builder(context, apiKey, roomId)
            .sessionOptions(TextureSessionOptions())
            .build()
            ?.apply {
                connect(token)
            }
        session?.setSessionListener(sessionListener)
    }

    /**
     * Drops references and removes the pending timeout.
     */
    fun disconnect() {
        // Removing the timeout first means onConnectionTimeout cannot fire after hang-up.
        handler.removeCallbacks(timeoutRunnable)
        session?.disconnect()
        // Clearing the fields makes the setters no-ops and the view getters return null until the
        // next connect.
        session = null
        subscriber = null
        publisher = null
    }

    override fun onResume(onwer: LifecycleOwner) {
        session?.onResume()
    }

    override fun onPause(onwer: LifecycleOwner) {
        session?.onPause()
    }

    private val sessionListener = object : Session.SessionListener {
        override fun onConnected(session: Session) {
            // Publishes whatever publisher is set at this moment, then starts the timeout that
            // waits for a remote subscriber.
            session.publish(publisher)
            handler.postDelayed(timeoutRunnable, TIMEOUT_MS)
        }

        override fun onDisconnected(session: Session) {
            // Nothing implemented
        }

        override fun onStreamReceived(session: Session, stream: Stream) {
            // Each received stream replaces the subscriber field, so setters and views act on the
            // latest stream.
            subscriber = Subscriber
                .Builder(context, stream)
                .build()
                .apply {
                    // Full screen rendering of the remote video
                    renderer.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL)
                    setSubscriberListener(subscriberListener)
                }
            // Subscribes through the field rather than the callback parameter.
            this@CallSession.session?.subscribe(subscriber)
            listener?.onRemoteStreamReceived()
        }

        override fun onStreamDropped(session: Session, stream: Stream) {
            // Stream drop and subscriber disconnect both report onRemoteDisconnected, so the
            // listener may receive it from both paths.
            listener?.onRemoteDisconnected()
        }

        // Session errors are only logged; the call listener is not told.
        override fun onError(session: Session, opentokError: OpentokError) {
            Logger.d(
                "onError: " + opentokError.errorDomain
                    + " : " + opentokError.errorCode + " - "
                    + opentokError.message + "  in session: " + session.sessionId
            )
        }
    }

    private val subscriberListener = object : SubscriberKit.SubscriberListener {
        override fun onConnected(subscriberKit: SubscriberKit) {
            // The first subscriber connection cancels the timeout, so it fires only when none
            // connects within TIMEOUT_MS of the session connecting.
            handler.removeCallbacks(timeoutRunnable)
        }

        override fun onDisconnected(subscriberKit: SubscriberKit) {
            listener?.onRemoteDisconnected()
        }

        override fun onError(subscriberKit: SubscriberKit, opentokError: OpentokError) {
            Logger.logMessage(
                "onError: " + opentokError.errorDomain
                    + " : " + " " + opentokError.errorCode + " - " + opentokError.message
            )
        }
    }

    /**
     * These views are null until a publisher is created or a stream arrives, and null again after
     * disconnect.
     */
    val publisherView: View? get() = publisher?.view
    val subscriberView: View? get() = subscriber?.view
    val sessionId get() = session?.sessionId

    /**
     * Replaces any earlier publisher. The fill scaling matches the subscriber's rendering.
     */
    fun createPublisher(videoTrack: Boolean) {
        publisher = Publisher.Builder(context)
            .videoTrack(videoTrack)
            .build()
            .apply {
                renderer.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL)
            }
    }
}

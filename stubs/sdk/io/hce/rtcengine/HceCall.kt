// Stand-in for HceCall, the facade of the RTC engine (WebRTC video rooms): no engine, camera or
// network here. It keeps the switches in memory, reports initialization and joining at once (the
// local user under the member id that her user token names, before its first ':'); the local video
// stream is on until turned off, as the engine publishes it; its media controller keeps
// the capturers' switches and, with no device, reports a capturer started on the main thread a
// device's start time after it was asked for (START_MS of the main looper's clock), once the app holds
// the capturer's permission (refused without it, as a device's); its data stream sends nowhere. Only
// the members the app calls.
package io.hce.rtcengine

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import io.hce.rtcengine.device.HceMediaController
import io.hce.rtcengine.device.VideoFrameProcessor
import io.hce.rtcengine.view.HceView

class HceCall private constructor() {

    companion object {
        private val instance = HceCall()

        @JvmStatic
        fun getInstance(): HceCall = instance
    }

    private var initialized = false
    private var localAudio = false
    private var localVideoStream = true
    private var roomId: String? = null
    private var context: Context? = null
    private var userToken: String? = null

    var mediaController: HceMediaController? = MediaController(::granted)
        private set

    /** The joined room's listener: with no RTC server here, a test reports other members through it. */
    var sessionListener: SessionListener? = null
        private set

    fun isInitialized(): Boolean = initialized

    private fun granted(permission: String) = context?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun initialize(context: Context, userToken: String, listener: InitializeListener) {
        this.context = context
        this.userToken = userToken
        initialized = true
        listener.onInitialized()
    }

    fun dispose() {
        (mediaController as? MediaController)?.disposed = true
        initialized = false
        roomId = null
        localAudio = false
        localVideoStream = true
        mediaController = MediaController(::granted)
    }

    fun join(roomId: String, options: JoinOptions, listener: SessionListener) {
        this.roomId = roomId
        sessionListener = listener
        listener.onLocalUserJoined(userTokenSession(roomId), userToken?.substringBefore(':') ?: roomId)
    }

    private fun userTokenSession(roomId: String) = "local-$roomId"

    fun leave() {
        roomId = null
    }

    fun isLocalAudioEnabled(): Boolean = localAudio
    fun enableLocalAudio() { localAudio = true }
    fun disableLocalAudio() { localAudio = false }

    fun isLocalVideoStreamEnabled(): Boolean = localVideoStream
    fun enableLocalVideoStream() { localVideoStream = true }
    fun disableLocalVideoStream() { localVideoStream = false }

    fun enableRemoteAudio(remoteUserSessionIds: List<String>) {}
    fun disableRemoteAudio(remoteUserSessionIds: List<String>) {}
    fun enableRemoteAudioAll() {}
    fun disableRemoteAudioAll() {}
    fun enableRemoteVideo(remoteUserSessionIds: List<String>) {}
    fun disableRemoteVideo(remoteUserSessionIds: List<String>) {}
    fun enableRemoteVideoAll() {}
    fun disableRemoteVideoAll() {}
    fun setRemoteBitrateInfo(bitrateInfos: List<BitrateInfo>) {}

    fun enableLocalAudioVolumeIndication(intervalMs: Int) {}
    fun disableLocalAudioVolumeIndication() {}
    fun enableRemoteAudioVolumeIndication(intervalMs: Int) {}
    fun disableRemoteAudioVolumeIndication() {}

    fun attachLocalVideoView(view: HceView) {}
    fun detachLocalVideoView() {}
    fun attachRemoteVideoView(view: HceView, remoteUserSessionId: String, listener: HceViewListener?) {}
    fun detachRemoteVideoView(remoteUserSessionId: String) {}

    fun getDataStream(localUserSessionId: String): HceDataStream = object : HceDataStream() {
        override fun send(data: ByteArray) {}
        override fun sendMessage(message: Message) {}
        override fun setDataChannelListener(listener: DataChannelListener) {
            this.listener = listener
        }
    }
}

/**
 * The local media switches, with no device: a capturer starts START_MS after it is asked for, as a device's camera or
 * microphone does (an engine reports it on the main thread), and only with its permission; it stops at once.
 */
private class MediaController(private val granted: (String) -> Boolean) : HceMediaController {
    /** Set when the engine is disposed: the starts still on their way are not reported. */
    var disposed = false

    private fun started(report: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ if (!disposed) report() }, START_MS)
    }

    private var speakerphone = false
    private var audioCapturer = false
    private var videoCapturer = false

    override fun enableSpeakerphoneMode() { speakerphone = true }
    override fun disableSpeakerphoneMode() { speakerphone = false }
    override fun enableSpeakerphone() { speakerphone = true }
    override fun disableSpeakerphone() { speakerphone = false }
    override fun getSpeakerphoneMode(): Boolean = speakerphone
    override fun setAudioRouteChangeListener(listener: HceMediaController.AudioRouteChangeListener) {}
    override fun removeVideoFrameProcessor() {}
    override fun setVideoFrameProcessor(processor: VideoFrameProcessor) {}
    override fun isVideoCapturerEnabled(): Boolean = videoCapturer
    override fun isAudioCapturerEnabled(): Boolean = audioCapturer
    override fun enableAudioCapturer(listener: HceMediaController.AudioCapturerListener) = started {
        if (!granted(Manifest.permission.RECORD_AUDIO)) return@started listener.onError(HceError(description = "no microphone permission"))
        audioCapturer = true
        listener.onCompleted()
    }
    override fun disableAudioCapturer(listener: HceMediaController.AudioCapturerListener) {
        audioCapturer = false
        listener.onCompleted()
    }
    override fun enableVideoCapturer(listener: HceMediaController.VideoCapturerListener) = started {
        if (!granted(Manifest.permission.CAMERA)) return@started listener.onError(HceError(description = "no camera permission"))
        videoCapturer = true
        listener.onCompleted(true)
    }
    override fun disableVideoCapturer(listener: HceMediaController.VideoCapturerListener) {
        videoCapturer = false
        listener.onCompleted(true)
    }
    override fun switchCamera(listener: HceMediaController.CameraSwitchListener) = listener.onSwitchDone(true)
}

/** How long a device's capturer takes to start, in milliseconds. */
private const val START_MS = 300L

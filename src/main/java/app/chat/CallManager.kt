/*
 * Exposes the call engine's public API as one process-wide object: most methods check state under
 * a lock on the object, then hand a task object to the call-engine thread through
 * CallEngineExecutors. Shared state lives in the object's fields: the initialized flag, the joined
 * room in callRoom, the local capturer and audio track, and the maps of remote views and
 * listeners. initialize must finish and set initialized before any method that calls
 * checkInitialized will pass; room-bound methods also need a non-null callRoom, and group-only
 * methods need that room to report the GROUP type. Signalling runs over named brokers in
 * BrokerRegistry: one STOMP broker for a one-to-one call, or a STOMP plus a WebSocket broker for a
 * group, removed later by the same names. As a MediaBridge the object also forwards moderation
 * uploads to the REST client and looks up frames and metadata in the joined room.
 */
package app.chat

import android.content.Context
import android.content.pm.PackageManager
import android.media.projection.MediaProjection
import android.os.Build
import android.util.Size
import android.view.WindowManager
import app.broker.BrokerInfo
import app.broker.BrokerListener
import app.broker.BrokerRegistry
import app.broker.BrokerType
import app.call.IceConfigRefresher
import app.call2.CallSession2
import app.call2.JoinConfig
import app.call2.RoomSessionFactory
import app.call2.RoomType
import app.capture.CallController
import app.eventgateway.Endpoints
import app.eventgateway.RtcApiClient
import logging.Logger
import app.media.audio.IceConfig
import app.media.audio.VolumeAudioObserver
import app.rtc.view.RtcViewController
import app.session.SessionMonitor
import analytics2.CrashReporter
import analytics2.ErrorLogFile
import analytics2.EventReporter2
import analytics2.HceCallManager as LogSettings
import analytics2.MessageJson
import analytics2.SessionMapper
import analytics2.StatsCollector
import moderation.ModerationSdkMetadata
import moderation.ModerationService
import screenshare.ScreenShareCallback
import rtc.LocalVideoSource
import rtc.RtcFactory
import rtc.StreamManager
import io.hce.message.models.MessageRevision1VideoChanged
import io.hce.message.models.MessageRevision1VideoChangedContent
import io.hce.rtcengine.AudioDataListener
import io.hce.rtcengine.BitrateInfo
import io.hce.rtcengine.CaptureVideoFrameListener
import io.hce.rtcengine.FPS
import io.hce.rtcengine.HceDataStream
import io.hce.rtcengine.HceError
import io.hce.rtcengine.HceViewListener
import io.hce.rtcengine.InitializeListener
import io.hce.rtcengine.JoinOptions
import io.hce.rtcengine.Resolution
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.TokenListener
import io.hce.rtcengine.device.HceMediaController
import io.hce.rtcengine.moderation.ModerationListener
import io.hce.rtcengine.moderation.ModerationOptions
import io.hce.rtcengine.net.data.MsId
import io.hce.rtcengine.net.data.ReqJoinRoom
import io.hce.rtcengine.net.data.ResConnectionConfig
import io.hce.rtcengine.net.data.ResEndpointConfigs
import io.hce.rtcengine.net.data.ResModeration
import io.hce.rtcengine.net.data.ResWebRTCConfig
import io.hce.rtcengine.net.data.SdkConfig
import io.hce.rtcengine.net.data.UserDeviceInfo
import io.hce.rtcengine.screenshare.ScreenShareConfiguration
import io.hce.rtcengine.screenshare.ScreenShareListener
import io.hce.rtcengine.screenshare.ScreenShareOptions
import io.hce.rtcengine.view.HceView
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Locale
import java.util.UUID
import java.util.function.Function
import okhttp3.MediaType
import kotlin.jvm.internal.Ref
import org.webrtc.VideoFrame

/**
 * A single instance holds all call state, so every caller and every queued task reads and writes
 * the same fields; public methods that mutate those fields do it inside synchronized(this), which
 * makes each check-then-enqueue sequence atomic with respect to the other synchronized methods.
 */
object CallManager : MediaBridge {
    /**
     * A const val is inlined at compile time into any code that reads it.
     */
    const val SDK_VERSION = "1.6.0"

    /**
     * The same resolver is passed to every BrokerRegistry.connect call, for one-to-one and group
     * brokers alike.
     */
    private val endpointResolver: Function<String, ResEndpointConfigs> = EndpointConfigsMapper
    private val statsHolder = StatsCollector()
    private val metadataHolder = IceConfigRefresher()

    // Runs a block handed to it
    private val blockRunner: (() -> Unit) -> Unit = { block -> block() }

    @Volatile
    private var initialized: Boolean = false
    /**
     * Used as the STOMP broker for both session kinds; when it is null, initializeCallBroker
     * returns without connecting and without calling the listener.
     */
    private var primaryBroker: BrokerInfo? = null
    /**
     * Read only on the GROUP path, where it becomes the WebSocket broker.
     */
    private var secondaryBroker: BrokerInfo? = null
    private var maxFps = 0
    private var statsInterval = 0
    private var screenSharing = false
    private var autoReconnectEnabled = true
    private var mediaConfig: ErrorLogFile? = null
    /**
     * Together with sessionType this picks one of four CallType values in currentMediaType for
     * JOIN and CALL_CHANGED events.
     */
    private var videoCall: Boolean = false
    private var audioEnabledFlag = false
    /**
     * Guards enableLocalAudio and disableLocalAudio, which throw when the flag already has the
     * requested value.
     */
    private var localAudioEnabled = false
    /**
     * Guards enableLocalVideo and disableLocalVideo, which only log a warning when the flag
     * already has the requested value.
     */
    private var localVideoEnabled = false
    private var screenShareListener: ScreenShareCallback? = null
    @JvmField
    var mediaController: HceMediaController? = null
    private var moderationService: ModerationService? = null
    private var sessionMonitor: SessionMonitor? = null
    private var sessionListener: SessionListener? = null
    private var localVideoCapturer: CallController? = null
    private var localAudioTrack: StreamManager? = null
    private lateinit var rtcSdkApi: RtcApiClient
    private lateinit var webRtcFactory: RtcFactory
    /**
     * Held weakly so the manager does not keep a detached local view alive; once the view is
     * collected, get() returns null and removeLocalSink does nothing.
     */
    private var renderViewRef: WeakReference<HceView>? = null
    /**
     * Keyed by remote user session id; removeView searches it by view identity and removes the
     * matching entry together with its listener.
     */
    private var viewMap: HashMap<String, WeakReference<HceView>> = HashMap()
    private var viewRegistry: RtcViewController = RtcViewController()
    /**
     * Shares its keys with viewMap, and removeView removes the two entries together.
     */
    private val viewListeners: HashMap<String, HceViewListener> = HashMap()
    private var primaryListener: BrokerListener? = null
    private var secondaryListener: BrokerListener? = null
    /**
     * A non-null room is what checkJoined requires, and setVideoConfiguration refuses to run while
     * it is set.
     */
    private var callRoom: CallSession2? = null
    /**
     * Chooses the broker set in initializeSession and disconnectBrokers; disconnectBrokers reads
     * the current value, so the kind must not change between connecting and disconnecting or the
     * wrong broker names get removed.
     */
    private var sessionType: ChatKind = ChatKind.CALL

    /**
     * Evaluated once when the object is first loaded; initialize passes it to
     * LogSettings.applyMode on every call.
     */
    private var zone: LogSettings.Mode =
        if (isReleaseBuild()) LogSettings.Mode.RELEASE else LogSettings.Mode.DEV

    /**
     * The default lazy mode is synchronized, so the map is created on first access from whichever
     * thread reaches it first.
     */
    private val serverInfo: HashMap<String, Int> by lazy {
        HashMap<String, Int>()
    }

    /**
     * Non-null once initCrashReporting has run, which makes any later call return early.
     */
    private var crashConfig: CrashReporter? = null

    /**
     * Routes volume readings to RemoteAudioVolumeConsumer.
     */
    private val audioConfig = VolumeAudioObserver(
        remoteConsumer = RemoteAudioVolumeConsumer
    )

    /**
     * Routes volume readings to LocalAudioVolumeConsumer.
     */
    private val videoConfig = VolumeAudioObserver(
        remoteConsumer = LocalAudioVolumeConsumer
    )

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Checks run in a fixed order: initialized, joined, group room, not audio-only, not already
     * sharing, then the optional configuration. A null configuration skips every size and fps
     * check, and adjustScreenShareSize then falls back to the display size.
     */
    private fun validateScreenShare(configuration: ScreenShareConfiguration?) {
        checkInitialized()
        checkJoined()
        checkGroupCall()

        // When the room or its join config is null, the let yields null, the comparison with true
        // fails and the audio-only check passes.
        if(callRoom?.getJoinConfig()?.let { it.audioOnly } == true) {
            Logger.warn("${"Do only [Video Room] cases"} code: ${ErrorCode2.DO_ONLY_VIDEO_ROOM_CASE.code}")
            throw Exception("Do only [Video Room] cases")
        }

        if (screenSharing) {
            Logger.warn("${"ScreenShare Already Started"} code: ${ErrorCode2.SCREEN_SHARE_ALREADY_STARTED.code}")
            throw Exception("ScreenShare Already Started")
        }

        configuration?.let {
            // Example: a 1280x10 request fails here, because 16 is the smallest width and height
            // allowed.
            if (it.width < 16 || it.height < 16) {
                Logger.warn("${"ScreenShare size is too small"} code: ${ErrorCode2.SCREEN_SHARE_INVALID_CONFIGURATION.code}")
                throw Exception("ScreenShare size is too small")
            }

            // Reads the context through webRtcFactory, so this throws
            // UninitializedPropertyAccessException if that lateinit field was never assigned.
            val displaySize = getDisplaySize()
            // Example: on a 1080x2340 display, a 1440x2340 request fails because its width is over
            // 1080; each dimension is compared on its own.
            if (it.width > displaySize.width || it.height > displaySize.height) {
                val errorMsg = "ScreenShare size cannot exceed the display size : ${displaySize.width}x${displaySize.height}"
                Logger.warn("${errorMsg} code: ${ErrorCode2.SCREEN_SHARE_INVALID_CONFIGURATION.code}")
                throw Exception(errorMsg)
            }

            if (it.maxFps <= 0) {
                Logger.warn("${"ScreenShare Maximum FPS must be greater than zero"} code: ${ErrorCode2.SCREEN_SHARE_INVALID_CONFIGURATION.code}")
                throw Exception("ScreenShare Maximum FPS must be greater than zero")
            }
        }
    }

    // Rounds the capture size down to a multiple of 4 and applies it to the video source
    private fun adjustScreenShareSize(config: ScreenShareConfiguration?, videoSource: LocalVideoSource): Size {
        val width: Int
        val height: Int
        if (config != null) {
            // Example: width 1081 gives 1081 % 4 = 1, so 1080 is used; a width that is already a
            // multiple of 4 stays unchanged.
            width = config.width - config.width % 4
            height = config.height - config.height % 4
            videoSource.adaptOutputFormat(width, height, config.maxFps)
        } else {
            // Without a configuration the full display size is used, rounded the same way and
            // capped at 15 fps.
            val size = getDisplaySize()
            width = size.width - size.width % 4
            height = size.height - size.height % 4
            videoSource.adaptOutputFormat(width, height, 15)
        }
        Logger.info("ScreenShare Size : " + width + "x" + height)
        return Size(width, height)
    }

    /**
     * On API 30 and later it returns the bounds of the maximum window metrics; on older releases
     * it falls back to the deprecated defaultDisplay width and height.
     */
    private fun getDisplaySize(): Size {
        val context = webRtcFactory.getConfig().context
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.maximumWindowMetrics
            val bounds = metrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            @Suppress("DEPRECATION")
            val display = windowManager.defaultDisplay

            Size(display.width, display.height)
        }
    }

    /**
     * Runs asynchronously and does not check initialized here; the result reaches the caller only
     * through the listener.
     */
    fun refreshToken(userToken: String, listener: TokenListener) {
        CallEngineExecutors.runOnCallEngineThread(UpdateTokenAction(userToken, listener))
    }

    /**
     * Runs in order: apply the log mode, set up crash reporting on the application context, read
     * the service zone from manifest metadata in release builds, then queue InitializeAction.
     * readServiceZone throws on the caller's thread, so a missing or unknown zone fails before any
     * task is queued and the listener is never called.
     */
    fun initialize(context: Context, userToken: String, listener: InitializeListener) {
        LogSettings.applyMode(zone)
        val appContext = context.applicationContext
        initCrashReporting(appContext)
        val option = if (isReleaseBuild()) readServiceZone(appContext) else ""
        CallEngineExecutors.runOnCallEngineThread(InitializeAction(listener, userToken, option,appContext, context))
    }
    /**
     * The flag is set under the lock before the callback is posted, so a listener running on the
     * main thread already sees isInitialized return true.
     */
    private fun onInitialized(listener: InitializeListener) {
        synchronized(this) { initialized = true }

        Logger.info("SessionListener.onInitialized")
        CallEngineExecutors.runOnMainThread(InitializedTask(listener))
    }


    /**
     * After a successful initialization, later errors are dropped. Otherwise a resource release is
     * queued and the error is posted to the listener on the main thread.
     */
    private fun onInitializeError(listener: InitializeListener, error: HceError) {
        if (initialized) return

        releaseResources()

        Logger.error("InitializeListener.onInitializeError : ${error.description}")
        CallEngineExecutors.runOnMainThread(InitializeErrorTask(listener, error))
    }

    private fun releaseResources() {
        CallEngineExecutors.runOnCallEngineThread(ReleaseResourcesTask)
    }

    /**
     * Returns at once; DisposeTask runs later on the call-engine thread.
     */
    fun dispose() {
        CallEngineExecutors.runOnCallEngineThread(DisposeTask)
    }


    /**
     * Every call logs a deprecated-API event. The answer comes from the room's connection state
     * for that session, and it is true whenever no room is joined.
     */
    @Deprecated(message = "Deprecated")
    fun isRemoteAudioEnabled(remoteUserSessionId: String): Boolean {
        Logger.event(EventReporter2.buildDeprecatedApiParams("HceCall.isRemoteAudioEnabled(String)"))
        val isEnabled = callRoom?.isUserConnected(remoteUserSessionId) ?: true
        Logger.debug("isRemoteAudioEnabled : $remoteUserSessionId, $isEnabled")
        return isEnabled
    }

    fun muteRemoteAudio(remoteUserSessionIds: List<String>) {
        CallEngineExecutors.runOnCallEngineThread(DisableRemoteVideoTask(remoteUserSessionIds))
    }

    fun unmuteRemoteAudio(remoteUserSessionIds: List<String>) {
        CallEngineExecutors.runOnCallEngineThread(EnableRemoteAudioTask(remoteUserSessionIds))
    }

    /**
     * With the defaults, this reports a plain LEAVE with no description.
     */
    private fun notifyLeaveEvent(
        reason: SessionListener.LeaveReason = SessionListener.LeaveReason.LEAVE,
        description: String? = null
    ) {
        CallEngineExecutors.runOnCallEngineThread(LeaveSessionTask(reason, description))
    }

    /**
     * The call type is derived from videoCall and sessionType at the moment of reporting, not at
     * join time.
     */
    private fun notifyCallChanged(callId: String, userSessionId: String, roomId: String) {
        EventReporter2.report(
            EventReporter2.EventType.CALL_CHANGED,
            EventReporter2.buildCallParams(
                callId = callId,
                callType = currentMediaType(),
                userSessionId = userSessionId,
                roomId = roomId
            )
        )
    }

    /**
     * Group-only operations follow one pattern: initialized, joined and group checks run under the
     * lock, and only if all pass is the task queued. A failed check throws to the caller and
     * queues nothing.
     */
    fun resetMedia() {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(ClearImageTask)
        }
    }

    fun setAutoReconnect(enableSubsequent: Boolean) {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(EnableRemoteVideoSubsequentTask(enableSubsequent))
        }
    }

    fun clearRoom() {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(DisableRemoteVideoSubsequentTask)
        }
    }


    /**
     * Needs only initialization, so it can be called before joining any room.
     */
    fun clearSession() {
        synchronized(this) {
            checkInitialized()
            CallEngineExecutors.runOnCallEngineThread(ClearSessionTask)
        }
    }

    /**
     * Reads sessionType, whereas checkGroupCall asks the joined room for its type; the two can
     * give different answers before a room exists.
     */
    fun isGroupCall(): Boolean {
        return sessionType == ChatKind.GROUP
    }

    /**
     * Throws when no room is joined, since null never equals GROUP, or when the room reports any
     * other type. Most callers run checkJoined first, so without a room they get NOT_JOINED
     * instead.
     */
    private fun checkGroupCall() {
        val message =
            if (callRoom?.getCallStats() != RoomType.GROUP) {
                "${"Do only [Group Call] cases"} code: ${ErrorCode2.DO_ONLY_GROUP_CALL_CASE.code}"
            } else {
                return
            }

        throw Exception(message)
    }

    fun resetAll() {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(DisableRemoteVolumeIndicationTask)
        }
    }

    /**
     * Unlike the group-only setters, this needs only initialization.
     */
    fun setStatsIntervalSubsequent(interval: Int) {
        synchronized(this) {
            checkInitialized()
            CallEngineExecutors.runOnCallEngineThread(EnableRemoteAudioVolumeIndicationTask(interval))
        }
    }

    fun setStatsInterval(interval: Int) {
        synchronized(this) {
            checkInitialized()
            CallEngineExecutors.runOnCallEngineThread(SetVolumeIndicationAction(interval))
        }
    }

    fun setAudioSubsequent(enableSubsequent: Boolean) {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(DisableAllRemoteAudioTask(enableSubsequent))
        }
    }

    fun stopAudioCapture() {
        synchronized(this) {
            checkInitialized()
            CallEngineExecutors.runOnCallEngineThread(DisableRemoteAudioSubsequentTask)

        }
    }

    fun resetSession() {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(EnableRemoteAudioSubsequentTask)
        }
    }

    fun setVideoSubsequent(enableSubsequent: Boolean) {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(EnableRemoteVideoTask(enableSubsequent))
        }
    }

    fun setScreenShareSubsequent(enableSubsequent: Boolean) {
        synchronized(this) {
            checkInitialized()
            checkJoined()
            checkGroupCall()
            CallEngineExecutors.runOnCallEngineThread(ScreenShareSubsequentTask(enableSubsequent))
        }
    }

    fun unsubscribeRemoteVideo(remoteUserSessionIds: List<String>) {
        CallEngineExecutors.runOnCallEngineThread(UnsubscribeRemoteVideoTask(remoteUserSessionIds))
    }

    fun subscribeRemoteVideo(remoteUserSessionIds: List<String>) {
        CallEngineExecutors.runOnCallEngineThread(SubscribeRemoteVideoTask(remoteUserSessionIds))
    }

    fun setBitrateInfos(bitrateInfos: List<BitrateInfo>) {
        CallEngineExecutors.runOnCallEngineThread(RemoteBitrateUpdateTask(bitrateInfos))
    }

    /**
     * Returns null unless the id equals the joined session's own session id and the join config
     * carries both a user id and a session id. In that case it binds a data stream in the room and
     * stamps it with the caller's id.
     */
    fun getDataStream(localUserSessionId: String): HceDataStream? {

        synchronized(this) {
            checkInitialized()
            checkJoined()

            Logger.debug("getDataStream : $localUserSessionId")

            var dataStream: HceDataStream? = null
            // Copying the field into a local val gives one non-null reference for the rest of the
            // block, even though checkJoined above already ruled out null.
            val room = callRoom ?: throw Exception("${HceError.Code.NOT_JOINED.name} code: ${ErrorCode2.NOT_JOINED.code}")
            if (localUserSessionId == room.getJoinConfig()?.sessionId) {
                room.getJoinConfig()?.let { config ->
                    val userId = config.userId
                    val sessionId = config.sessionId
                    if (userId != null && sessionId != null) {
                        dataStream = room.bindDataStream(userId, sessionId)
                        dataStream?.localUserSessionId = localUserSessionId
                    }
                }
            }

            return dataStream
        }
    }

    fun enableLocalAudio() {
        synchronized(this) {
            checkInitialized()
            Logger.debug("enableLocalAudio")

            // The audio track is checked first so that every later check runs against an existing
            // track.
            if (localAudioTrack?.getAudioTrack() == null) {
                throw Exception("local audio track is null code: ${ErrorCode2.MEDIA_LOCAL_AUDIO_NULL_BY_ENABLE_LOCAL_AUDIO.code}")
            }

            if (localAudioEnabled) {
                throw Exception("local audio stream is already enabled code: ${ErrorCode2.MEDIA_LOCAL_AUDIO_STREAM_ALREADY_ENABLED_BY_ENABLE_LOCAL_AUDIO.code}")
            }

            // The capture check is skipped entirely when no capturer exists.
            localVideoCapturer?.let { capturer ->
                if (!capturer.captureRunning) {
                    throw Exception("Audio capturer must be enabled first code: ${ErrorCode2.MEDIA_AUDIO_CAPTURER_MUST_ENABLED.code}")
                }
            }

            // The flag changes before the task is queued, so isLocalAudioEnabled reports the new
            // state at once, even before the queued work runs.
            localAudioEnabled = true
            localVideoCapturer?.cameraEnabled = true
            CallEngineExecutors.runOnCallEngineThread(StopLocalStreamTask)
        }
    }

    /**
     * Mirrors enableLocalAudio, with the same track check first and a throw when the stream is
     * already disabled.
     */
    fun disableLocalAudio() {
        synchronized(this) {
            checkInitialized()
            Logger.debug("disableLocalAudio")

            if (localAudioTrack?.getAudioTrack() == null) {
                throw Exception("local audio track is null code: ${ErrorCode2.MEDIA_LOCAL_AUDIO_NULL_BY_DISABLE_LOCAL_AUDIO.code}")
            }

            if (!localAudioEnabled) {
                throw Exception("local audio stream is already disabled code: ${ErrorCode2.MEDIA_LOCAL_AUDIO_STREAM_ALREADY_DISABLED_BY_DISABLE_LOCAL_AUDIO.code}")
            }

            localAudioEnabled = false
            localVideoCapturer?.cameraEnabled = false
            CallEngineExecutors.runOnCallEngineThread(DisableLocalAudioVolumeTask)

        }
    }

    fun isLocalAudioEnabled(): Boolean {
        return localAudioEnabled
    }

    fun isLocalVideoEnabled(): Boolean {
        return localVideoEnabled
    }

    /**
     * Throws only when a capturer exists and is not capturing. A second enable while already
     * enabled logs a warning and queues nothing.
     */
    fun enableLocalVideo() {
        synchronized(this) {
            checkInitialized()
            localVideoCapturer?.let { capturer ->
                if (!capturer.isCameraCapturing()) {

                    val message = "Video capturer must be enabled first"
                    Logger.error("${message}. code: ${ErrorCode2.MEDIA_VIDEO_CAPTURER_MUST_ENABLED_BY_ENABLED_LOCAL_VIDEO.code}")
                    throw Exception(message)
                }
            }

            if (!localVideoEnabled) {
                Logger.debug("enableLocalVideo")
                localVideoEnabled = true
                localVideoCapturer?.localVideoEnabled = true
                CallEngineExecutors.runOnCallEngineThread(LeaveRoomTask)
            } else {
                Logger.warn("${"Local video stream is already enabled"}. code: ${ErrorCode2.MEDIA_LOCAL_VIDEO_STREAM_ALREADY_ENABLED_BY_ENABLE_LOCAL_VIDEO.code}")
            }
        }
    }

    /**
     * A second disable logs a warning instead of throwing, unlike disableLocalAudio.
     */
    fun disableLocalVideo() {
        synchronized(this) {
            checkInitialized()
            if (localVideoEnabled) {
                Logger.debug("disableLocalVideo")
                localVideoEnabled = false
                localVideoCapturer?.localVideoEnabled = false
                CallEngineExecutors.runOnCallEngineThread(ReleaseTask)
            } else {

                Logger.warn("${"Local video stream is already disabled"} code: ${ErrorCode2.MEDIA_LOCAL_VIDEO_STREAM_ALREADY_DISABLED_BY_ENABLE_LOCAL_VIDEO.code}")
            }
        }
    }

    fun setVideoEnabled(enabled: Boolean) {
        CallEngineExecutors.runOnCallEngineThread(VideoEnabledTask(enabled))
    }

    fun bindLocalView(view: HceView) {
        CallEngineExecutors.runOnCallEngineThread(AttachLocalViewTask(view))
    }

    /**
     * The listener may be null; the view and listener are stored by the queued task, not on the
     * caller's thread.
     */
    fun bindRemoteView(view: HceView, remoteUserSessionId: String, listener: HceViewListener?) {
        CallEngineExecutors.runOnCallEngineThread(AttachRemoteViewTask(remoteUserSessionId, view, listener))
    }


    fun joinRoom(roomId: String, joinOptions: JoinOptions, listener: SessionListener) {
        CallEngineExecutors.runOnCallEngineThread(JoinRoomTask(listener, roomId, joinOptions))
    }


    fun releaseStream() {
        CallEngineExecutors.runOnCallEngineThread(DetachLocalVideoTask)
    }


    /**
     * Returns early if the view has been collected, if there is no audio track, or if the track
     * has no local stream id.
     */
    private fun removeLocalSink() {
        val sink = renderViewRef?.get()?.sink ?: return
        val streamId = localAudioTrack?.getLocalStreamId() ?: return
        localAudioTrack?.removeSink(streamId, sink)
    }


    private fun removeView(view: HceView) {
        // Matching the local view detaches its sink and clears the reference, but only when an
        // audio track exists. The method returns either way, so a view is never treated as both
        // local and remote.
        if (renderViewRef?.get() == view) {
            localAudioTrack?.let { tracker ->
                tracker.removeSink(tracker.getLocalStreamId(), view.sink)
                renderViewRef = null
            }
            return
        }

        // If the same view is registered under several ids, only one entry is removed; HashMap
        // iteration order is unspecified, so which entry counts as last is not insertion order.
        val userSessionIdToRemove = viewMap.entries.lastOrNull { it.value.get() == view }?.key

        userSessionIdToRemove?.let { sessionId ->
            callRoom?.removeUser(sessionId)

            viewMap.remove(sessionId)
            viewListeners.remove(sessionId)
        }
    }


    private fun stopView(view: HceView) {
        CallEngineExecutors.runOnCallEngineThread(StopViewTask(view))
    }

    /**
     * Calls the REST client directly and uses its return value, so the thread blocks until
     * joinRoom returns or throws. Example: the device name reads like "Android 33"; the network
     * type string is split on "|" into a list; a msId becomes a one-element list tagged "default",
     * and a null msId gives an empty list. useLeaderVideo defaults to false. If joinRoom throws,
     * no JOIN event is reported.
     */
    private fun buildJoinRoom(joinDto: RoomSessionFactory.JoinDto): JoinConfig {
        val joinRoom = rtcSdkApi.joinRoom(
            joinDto.roomId,
            ReqJoinRoom(
                UserDeviceInfo(
                    "Android " + Build.VERSION.SDK_INT,
                    Build.MODEL,
                    EventReporter2.getNetworkType().split("|")
                ),
                joinDto.msId?.let { listOf(MsId("default", it)) } ?: emptyList(),
                joinDto.type,
                joinDto.leaderId,
                SdkConfig(joinDto.useLeaderVideo ?: false)
            )
        )

        notifyJoin(
            callId = joinRoom.room.call.id,
            userSessionType = joinDto.type,
            userSessionId = joinRoom.userSession.id,
            roomId = joinDto.roomId,
            leaderSessionId = joinDto.leaderId
        )

        // The JOIN event is reported before the response is mapped, so a failure while mapping
        // still leaves the event sent.
        return SessionMapper.JoinRoomMapper.map(joinRoom)
    }

    /**
     * autoReconnect defaults to false and is passed unchanged to every broker connection.
     */
    private fun initializeSession(listener: InitializeListener, autoReconnect: Boolean = false) {
        when (sessionType) {
            ChatKind.CALL -> initializeCallBroker(listener, autoReconnect)
            ChatKind.GROUP -> initializeGroupBrokers(listener, autoReconnect)
        }
    }

    private fun initializeCallBroker(listener: InitializeListener,autoReconnect:Boolean) {
        val broker = primaryBroker ?: return
        // Kept in a field so disconnectBrokers can drop it later.
        primaryListener = SessionStateListener(listener, autoReconnect   )
        BrokerRegistry.connect(
            "call_stomp_broker",
            BrokerType.STOMP,
            broker,
            primaryListener!!,
            endpointResolver,
            autoReconnect
        )
    }

    private fun initializeGroupBrokers(listener: InitializeListener,autoReconnect:Boolean) {
        // Shared by both broker listeners
        val pendingListener = Ref.ObjectRef<InitializeListener?>()
        pendingListener.element = listener

        // This STOMP listener is created inline and not stored in a field; only the WebSocket
        // listener is kept, in secondaryListener.
        primaryBroker?.let { broker ->
            BrokerRegistry.connect(
                "group_stomp_broker",
                BrokerType.STOMP,
                broker,
                StompBrokerStateListener(listener, pendingListener, autoReconnect),
                endpointResolver,
                autoReconnect
            )
        }

        secondaryBroker?.let { broker ->
            secondaryListener = WebSocketBrokerStateListener(listener, pendingListener, autoReconnect)
            BrokerRegistry.connect(
                "group_webSocket_broker",
                BrokerType.WEB_SOCKET,
                broker,
                secondaryListener!!,
                endpointResolver,
                autoReconnect
            )
        }
    }


    /**
     * The names must match those given to BrokerRegistry.connect: one name for CALL and two for
     * GROUP.
     */
    private fun disconnectBrokers() {
        if (sessionType == ChatKind.CALL) {
            BrokerRegistry.remove("call_stomp_broker")
        } else {
            BrokerRegistry.remove("group_stomp_broker")
            BrokerRegistry.remove("group_webSocket_broker")
        }

        primaryListener = null
        secondaryListener = null
    }


    /**
     * Queued; leaving takes effect only when NotifyLeaveTask runs on the call-engine thread.
     */
    fun leave() {
        notifyLeave(SessionListener.LeaveReason.LEAVE, null)
    }

    private fun notifyLeave(reason: SessionListener.LeaveReason, description: String?) {
        CallEngineExecutors.runOnCallEngineThread(NotifyLeaveTask(reason, description))
    }

    fun startScreenShare(mediaProjection: MediaProjection, options: ScreenShareOptions, listener: ScreenShareListener) {
        CallEngineExecutors.runOnCallEngineThread(ScreenShareStartTask(options, listener, mediaProjection))
    }

    /**
     * Unlike almost every other task, this one goes to the worker pool instead of the call-engine
     * thread.
     */
    private fun resetViews() {
        CallEngineExecutors.runOnWorkerPool(RefreshStreamsTask)
    }

    fun updateScreenShareSurface() {
        CallEngineExecutors.runOnCallEngineThread(ScreenShareResumeTask)
    }

    private fun isRoomIdInvalid(roomId: String): Boolean {
        // Example: "room-42" passes; "room_42" fails because of the underscore; an empty id fails
        // because + needs at least one character.
        return !Regex("^[A-Za-z0-9-]+$").matches(roomId)
    }

    fun setVideoConfiguration(resolution: Resolution, fps: FPS) {
        synchronized(this) {
            // This check is outside the try, so changing the configuration after joining throws to
            // the caller, while a NOT_INITIALIZED failure inside the try is only logged.
            if (callRoom != null) {
                throw Exception("video configuration cannot be changed after joining a room code: ${ErrorCode2.MEDIA_VIDEO_CONFIGURATION_CANT_CHANGE_AFTER_JOIN_ROOM.code}")
            }

            try {
                checkInitialized()
                localVideoCapturer?.setCaptureFormat(resolution, fps)
            } catch (e: Exception) {
                Logger.warn(e)
            }
        }
    }

    fun addSessionFrameListener(sessionId: String, listener: CaptureVideoFrameListener) {
        CallEngineExecutors.runOnCallEngineThread(CaptureRemoteVideoFrameTask(sessionId, listener))
    }

    fun addCaptureVideoFrameListener(listener: CaptureVideoFrameListener){
        CallEngineExecutors.runOnCallEngineThread(CaptureLocalVideoFrameTask(listener))
    }

    fun removeCaptureVideoFrameListener(listener: CaptureVideoFrameListener) {
        CallEngineExecutors.runOnCallEngineThread(CaptureVideoFrameTask(listener))
    }

    fun addAudioDataListener(listener: AudioDataListener) {
        CallEngineExecutors.runOnCallEngineThread(AudioRecordTask(listener))

    }

     /**
      * Plain assignment without the lock; null clears the callback.
      */
     fun setScreenShareListener(listener: ScreenShareCallback?) {
        screenShareListener = listener
    }

    /**
     * Returns the local capturer, which is null until one has been set.
     */
    fun getMediaController(): HceMediaController? {
        return localVideoCapturer
    }

     /**
      * Does nothing when no room is joined, and has no state checks.
      */
     fun stopRendering() {
        callRoom?.stopMedia()
    }

    fun unsubscribeRemoteUser(remoteUserSessionId: String) {
        CallEngineExecutors.runOnCallEngineThread(DetachRemoteVideoTask(remoteUserSessionId))
    }

    fun moderateParticipant(targetSessionId: String, options: ModerationOptions, listener: ModerationListener) {
        CallEngineExecutors.runOnCallEngineThread(RequestModerationTask(targetSessionId, options, listener))
    }

    /**
     * Forwards all arguments unchanged and returns the server's response; it throws if rtcSdkApi
     * was never assigned.
     */
    override fun moderateFile(
        file: ByteArray,
        contentType: MediaType,
        callbackUrl: String?,
        metadata: String?,
        useType: String?,
        sdkMetadata: ModerationSdkMetadata,
        moderationServiceName: String
    ): ResModeration {
        return rtcSdkApi.postModeration(file, contentType, callbackUrl, metadata, useType, sdkMetadata, moderationServiceName)
    }

    override fun getSdkMetadata(sessionId: String): ModerationSdkMetadata {
        // Throws when no room is joined or the room has no track for that session.
        return callRoom?.getRemoteTrack(sessionId) ?: throw IllegalStateException()
    }

    override fun createVideoFrame(sessionId: String): VideoFrame {
        // Throws when no room is joined or the room returns no frame for that session.
        return callRoom?.getVideoFrame(sessionId)?: throw IllegalStateException()
    }

    private fun checkJoined() {
        if (callRoom == null) {
            // The exception message is only the error code name, with no numeric code appended.
            throw Exception(HceError.Code.NOT_JOINED.name)
        }
    }

    private fun checkInitialized() {
        if (!initialized) {
            throw Exception(HceError.Code.NOT_INITIALIZED.name)
        }
    }

    /**
     * userSessionType defaults to "DEFAULT" only when the argument is omitted; buildJoinRoom
     * always passes joinDto.type, so an explicit null from there stays null.
     */
    private fun notifyJoin(
        callId: String,
        userSessionType: String? = "DEFAULT",
        userSessionId: String,
        roomId: String,
        leaderSessionId: String? = null
    ) {
        EventReporter2.report(
            EventReporter2.EventType.JOIN,
            EventReporter2.buildCallParams(
                callId = callId,
                callType = currentMediaType(),
                userSessionType = userSessionType,
                userSessionId = userSessionId,
                roomId = roomId,
                leaderSessionId = leaderSessionId
            )
        )
    }

    /**
     * Four combinations: video and CALL gives CALL_VIDEO, video and GROUP gives GROUP_VIDEO, audio
     * and CALL gives CALL_AUDIO, audio and GROUP gives GROUP_AUDIO.
     */
    private fun currentMediaType(): EventReporter2.CallType {
        return if (videoCall) {
            if (sessionType == ChatKind.CALL) EventReporter2.CallType.CALL_VIDEO else EventReporter2.CallType.GROUP_VIDEO
        } else {

            if (sessionType == ChatKind.CALL) EventReporter2.CallType.CALL_AUDIO else EventReporter2.CallType.GROUP_AUDIO
        }
    }

    private fun isReleaseBuild(): Boolean {
        // The build type is fixed at compile time
        return "release" == "release"
    }

    private fun initCrashReporting(context: Context) {
        if (crashConfig != null) {
            return
        }
        // The report group id is created once, stored in the private "HceCrash" preferences and
        // reused on later launches until app data is cleared; apply() writes to disk
        // asynchronously.
        val prefs = context.getSharedPreferences("HceCrash", Context.MODE_PRIVATE)
        var reportGroupId = prefs.getString("report_group_id_key", null)
        if (reportGroupId == null) {
            reportGroupId = UUID.randomUUID().toString()
            prefs.edit().putString("report_group_id_key", reportGroupId).apply()
        }
        EventReporter2.setReportGroupId(reportGroupId)
        crashConfig = CrashReporter(context, prefs)
    }



    /**
     * Compares the value lowercased with Locale.US, so a value that differs only in letter case
     * from an accepted zone passes and is returned in its original case. It throws "no Service
     * Zone" when the metadata bundle or the key is absent.
     */
    fun readServiceZone(context: Context): String {
        val packageName = context.packageName
        val ai = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val bundle = ai.metaData

        val option = bundle?.getString("io.hce.rtcengine.service_zone")?.also {
            if (it.lowercase(Locale.US) != ServiceZone.SERVICE_ZONE_BETA.zone &&
                    it.lowercase(Locale.US) != ServiceZone.SERVICE_ZONE_PROD.zone) {
                throw Exception("Wrong Service Zone")
            }
        } ?: throw Exception("no Service Zone")

        Logger.info("getServiceZone packageName=$packageName, option=$option")
        return option
    }

    private fun setEndPoint(zone: String) {
        try {
            Logger.info("setEndPoint option=$zone")
            // A zone matching neither branch leaves the base URL untouched, and any exception is
            // logged and not rethrown; only the beta zone also sets a log postfix.
            when (zone.lowercase(Locale.US)) {
                ServiceZone.SERVICE_ZONE_BETA.zone -> {
                    Endpoints.setCurrentBaseUrl("https://api.beta.rtc.example/client/v1/")
                    LogSettings.setLogPostfix("betaZone")
                }
                ServiceZone.SERVICE_ZONE_PROD.zone -> {
                    Endpoints.setCurrentBaseUrl("https://api.rtc.example/client/v1/")
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Null when the config or its ICE server list is null.
     */
    private fun toIceServers(rtcConfig: ResWebRTCConfig?): List<IceConfig>? =
        rtcConfig?.iceServers?.let { SessionMapper.IceServerListMapper.mapAll(it) }

    /**
     * Maps the wss URL, the connect-header login and passcode, and the creation and expiry times
     * into one BrokerInfo.
     */
    private fun toConnectionConfig(connectionConfig: ResConnectionConfig): BrokerInfo =
        BrokerInfo(
            url = connectionConfig.url.wss,
            token = connectionConfig.connectHeaders.login,
            passcode = connectionConfig.connectHeaders.passcode,
            createDate = connectionConfig.createdAt,
            expireDate = connectionConfig.expiredAt
        )

    // Tells the other side of a one-to-one call that the local video was switched on or off
    private fun sendVideoChanged(enabled: Boolean) {
        // Nothing is sent without a joined room. The message goes only for a one-to-one call that
        // is not audio-only; it is stamped with the current epoch milliseconds as a BigDecimal and
        // sent on the call STOMP broker, addressed by the call id.
        val config = callRoom?.getJoinConfig() ?: return
        if (!config.audioOnly && sessionType == ChatKind.CALL) {
            val message = MessageRevision1VideoChanged(
                MessageRevision1VideoChanged.Revision._1,
                BigDecimal(System.currentTimeMillis()),
                MessageRevision1VideoChanged.Type.videoMinusChanged,
                MessageRevision1VideoChangedContent(config.sessionId, enabled)
            )
            val json = MessageJson.toJson(message)
            BrokerRegistry.send("call_stomp_broker", config.callId, json)
        }
    }
}

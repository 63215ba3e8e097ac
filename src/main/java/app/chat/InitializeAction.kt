/*
 * Performs the engine's setup when invoked, entirely under the CallManager lock. Repeat calls and
 * empty tokens are rejected by posting an error to the listener on the main thread. Otherwise it
 * builds the WebRTC factory and API client, loads the user profile, picks the session kind,
 * creates the stream manager and camera controller, fetches endpoint configs to seed ICE
 * refreshing and the message brokers, wires event reporting, and calls initializeSession. Any
 * exception rolls state back through releaseSession and reports through InitializeErrorTask.
 */
package app.chat

import analytics2.ErrorLogFile
import analytics2.EventReporter
import analytics2.EventReporter2
import app.broker.BrokerInfo
import app.call.IceConfigRefresher
import app.capture.CallController
import app.eventgateway.RtcApiClient
import app.media.audio.RepositoryProvider
import android.content.Context
import io.hce.rtcengine.HceError
import io.hce.rtcengine.InitializeListener
import io.hce.rtcengine.net.data.ResEndpointConfigs
import io.hce.rtcengine.net.data.ResMe
import java.io.File
import kotlin.jvm.internal.Ref
import logging.Logger
import video.capturer.Camera1Enumerator
import video.capturer.Camera2Enumerator
import video.capturer.CameraEnumerator

class InitializeAction internal constructor(
    val listener: InitializeListener,
    val token: String,
    val endPoint: Ref.ObjectRef<String?>,
    val context: Context,
    val cameraContext: Context?
) : () -> Unit {

    override fun invoke() {
        initialize()
    }

    private fun initialize() {
        // Holding the CallManager monitor serialises concurrent initialize calls, so the
        // initialized check and every later write to CallManager cannot interleave with another
        // run.
        synchronized(CallManager) {
            if (CallManager.initialized) {
                Logger.error("InitializeListener.onInitializeError : already initialized code: ${ErrorCode2.INITIALIZE_ALREADY_INITIALIZED.code}")
                // The return below happens at once while the lock is held; the listener callback
                // runs later on the main thread.
                CallEngineExecutors.runOnMainThread {
                    listener.onInitializeError(
                        HceError(
                            HceError.Code.ALREADY_INITIALIZED,
                            "already initialized"
                        )
                    )
                }
                return
            }

            if (token.isEmpty()) {
                Logger.error("InitializeListener.onInitializeError : user token is empty code: ${ErrorCode2.INITIALIZE_USER_TOKEN_EMPTY.code}")
                CallEngineExecutors.runOnMainThread {
                    listener.onInitializeError(
                        HceError(
                            HceError.Code.EMPTY_TOKEN,
                            "user token is empty"
                        )
                    )
                }
                // After an empty-token rejection, restoreDefaultHandler is called and crashConfig
                // is cleared, so no later run will report pending crash errors through it.
                if (CallManager.crashConfig != null) {
                    CallManager.crashConfig?.restoreDefaultHandler()
                    CallManager.crashConfig = null
                }
                return
            }

            try {
                // The endpoint is applied only in release builds; endPoint is a Ref holder, so the
                // value used is whatever element holds when this runs.
                if (CallManager.isReleaseBuild()) {
                    CallManager.setEndPoint(endPoint.element)
                }

                // 1. WebRtcFactory 생성
                CallManager.webRtcFactory = RepositoryProvider.createWebRtcFactory(
                        context,
                        CallManager.audioConfig,
                        CallManager.videoConfig
                    )

                // 2. RtcSdkApi 초기화
                CallManager.rtcSdkApi =
                    RtcApiClient(token, null)

                // 4. ME 정보 조회
                val me: ResMe = CallManager.rtcApiClient().getMe()

                // 6. EventReporter 초기화
                val credentials = CallManager.listenerHolder
                // The ids are stored on listenerHolder first and then read back from it for
                // EventReporter2.init, so both places carry the same values.
                credentials.setUserId(me.getUserId())
                credentials.setApplicationId(me.getApplicationId())
                // Audio starts disabled on the media components until something enables it.
                CallManager.mediaComponents().setAudioEnabled(false)

                EventReporter2.init(
                    context,
                    credentials.getUserId(),
                    credentials.getApplicationId(),
                    "1.6.0",
                    EventReporter2.SdkType.CALL
                )

                Logger.info("initialize")

                // The comparison is null-safe: "SFU" gives GROUP, while any other value, including
                // null, gives CALL.
                CallManager.sessionType =
                    if (me.getChannelStructureType() == "SFU") ChatKind.GROUP else ChatKind.CALL
                Logger.info(
                    "initialize call type : " + (if (CallManager.sessionType === ChatKind.CALL) "Pair" else "Group")
                )

                CallManager.localAudioTrack =
                    RepositoryProvider.createStreamManager(CallManager.mediaComponents())

                val enumerator: CameraEnumerator?
                if (Camera2Enumerator.isSupported(cameraContext)) {
                    Logger.info("Choose Camera2")
                    enumerator = Camera2Enumerator(cameraContext)
                } else {
                    Logger.info("Choose Camera1")
                    enumerator = Camera1Enumerator()
                }

                // The !! relies on localAudioTrack having just been assigned; a null there throws,
                // and the outer catch turns it into an initialize error.
                val callController = CallController(
                    CallManager.mediaComponents().contextProvider(),
                    CallManager.zoneHolder,
                    CallManager.localAudioTrack!!.getVideoSource(),
                    enumerator,
                    CallManager.mediaComponents().surfaceTextureHelper()
                )
                CallManager.localVideoCapturer = callController
                // videoCall starts from the controller's own state, and MediaEventConsumer updates
                // it later as capture events arrive.
                CallManager.videoCall = callController.isVideoCall
                callController.addEventListener(MediaEventConsumer)
                CallManager.viewRegistry.register(callController)

                val configs: ResEndpointConfigs =
                    CallManager.rtcApiClient().fetchConfigs()
                CallManager.metadataHolder =
                    IceConfigRefresher(IceServersSupplier, IceServersConsumer)
                // The ICE servers from this fetch seed the refresher; later refreshes pull from
                // IceServersSupplier and push into the call room through IceServersConsumer.
                CallManager.metadataHolder.scheduleRefresh(
                    CallManager.toIceServers(configs.getWebrtc())
                )

                // 7. BrokerInfo
                CallManager.primaryBroker = CallManager.toConnectionConfig(configs.getStomp())
                // The MSB broker is built only for GROUP sessions; CALL sessions leave
                // secondaryBroker unchanged.
                if (CallManager.sessionType === ChatKind.GROUP) {
                    CallManager.secondaryBroker = BrokerInfo(
                        configs.getMsb().getWss(),
                        configs.getMsb().getUsername(),
                        configs.getMsb().getPassword(),
                        configs.getMsb().getAuthVersion(),
                        configs.getMsb().getCreatedAt(),
                        configs.getMsb().getExpiredAt()
                    )
                }

                CallManager.initializeSession(listener)

                // If the error log file cannot be created, the exception is only logged and
                // initialization continues, leaving mediaConfig unassigned by this run.
                try {
                    val file = File(context.getCacheDir(), "hce_eg_error")
                    CallManager.mediaConfig = ErrorLogFile(file)
                } catch (e: Exception) {
                    Logger.d(e)
                }

                // Every EventReporter among the registered loggers gets the endpoint provider,
                // gateway URL and gateway config; the error-log listener is attached only when
                // mediaConfig is set.
                for (p in Logger.getLoggers()) {
                    if (p is EventReporter) {
                        p.setEndpointConfigProvider(CallManager.endpointResolver)
                        p.setServerUrl(configs.getEventGateway().getUrl())
                        p.applyGatewayConfig(configs.getEventGateway())
                        val mediaConfig = CallManager.mediaConfig
                        if (mediaConfig != null) {
                            p.setEventListener(mediaConfig)
                        }
                    }
                }

                EventReporter2.setServiceCode(configs.getEventGateway().serviceCode)

                // Pending crash errors are reported with CRASH base params before the INITIALIZE
                // event is sent.
                if (CallManager.crashConfig != null) {
                    CallManager.crashConfig!!.reportPendingErrors(
                        EventReporter2.buildBaseParams(
                            EventReporter2.EventType.CRASH
                        )
                    )
                }
                EventReporter2.report(EventReporter2.EventType.INITIALIZE, null)

                CallManager.stopAllViews()
            } catch (e: Exception) {
                // Any failure from the steps above resets the initialized flag and releases
                // partial session state before the error is posted to the main thread.
                CallManager.initialized = false
                CallManager.releaseSession()
                Logger.error(
                    "InitializeListener.onInitializeError : " + (e.message ?: "unknown") + "  code: ${ErrorCode2.INITIALIZE_UNKNOWN_ERROR.code}"
                )
                CallEngineExecutors.runOnMainThread(InitializeErrorTask(e, this))
            }
        }
    }
}

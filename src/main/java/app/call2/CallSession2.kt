/*
 * Abstract base for a call session that keeps the state its subclasses share: an RTC configuration
 * built from the given ICE configs, a remote video sink manager, a FLAC recorder whose buffer
 * consumer serves as the data channel sink, and data stream adapters that a subclass must assign
 * before use. Network quality is graded from bitrate and packet loss, and joinConfig decides which
 * grading applies. Work that touches session state can go through mainThreadDispatcher, which runs
 * it on the call engine thread and drops it once state is LEAVE.
 */
package app.call2

import app.broker.ConnectionState
import app.chat.CallEngineExecutors
import app.eventgateway.RtcApiClient
import app.media.audio.IceConfig
import app.media.audio.RemoteVideoSinkManager
import app.media.audio.RemoteVideoSinks
import analytics2.FlacRecorder
import datastream.RateLimitedDataStream
import datastream.RtcDataStream
import io.hce.rtcengine.BitrateInfo
import io.hce.rtcengine.HceDataStream
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.net.data.ResCallConfigs
import moderation.ModerationSdkMetadata
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import rtc.PeerConfigSpec
import rtc.RtcFactory
import rtc.StreamManager
import java.io.IOException
import java.nio.ByteBuffer
import java.util.TimerTask
import java.util.function.Consumer
import java.util.function.Function

abstract class CallSession2(
    val id: String,
    val webRtcFactory: RtcFactory,
    iceConfigs: List<IceConfig>?,
    val mediaStreamRepository: StreamManager,
    var sdkApi: RtcApiClient,
    val joinConfigRepo: Function<RoomSessionFactory.JoinDto, JoinConfig>,
    val eventCallback: Consumer<SessionEvent>,
    var audioCapturerEnabled: Boolean,
    val callConfigs: ResCallConfigs?
) {

    /**
     * Built once at construction from iceConfigs, which may be null; it is a var, so it can be
     * replaced later.
     */
    var iceServers: PeerConfigSpec.RtcConfigSpec = webRtcFactory.createRtcConfiguration(iceConfigs)
    val iceManager: RemoteVideoSinks = RemoteVideoSinkManager()
    val dataChannelSender = FlacRecorder()
    /**
     * Stays unassigned until a subclass sets it; bindDataStream throws
     * UninitializedPropertyAccessException if it is called before then.
     */
    lateinit var dataStreamWrapper: RtcDataStream
    lateinit var messageDataChannelAdapter: RateLimitedDataStream
    lateinit var serviceDataChannelAdapter: RateLimitedDataStream
    var statsTimer: TimerTask? = null
    /**
     * Starts as LEAVE, so mainThreadDispatcher drops every block until a subclass moves the state
     * away from LEAVE.
     */
    var state = JoinState.LEAVE
    /**
     * Reads bufferConsumer on each access, so bytes written here reach the same recorder that
     * readData encodes.
     */
    val dataChannelSink: Consumer<ByteBuffer>
        get() = dataChannelSender.bufferConsumer

    enum class CallState {
        NEW,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        RECONNECTING
    }

    /**
     * value holds the lower-case hyphenated form, for example P2P_OFFER gives "p2p-offer".
     */
    enum class SignalingType(val value: String) {
        PUB("pub"),
        SUB("sub"),
        P2P_OFFER("p2p-offer"),
        P2P_ANSWER("p2p-answer")
    }

    abstract fun setIceConfigs(config: List<IceConfig>)

    abstract fun addRemoteVideoSink(remoteSink: VideoSink, userSessionId: String)

    abstract fun createStatsTimer(): TimerTask

    abstract fun removeUser(userSessionId: String)

    abstract fun hasRemoteStream(userSessionId: String): Boolean

    abstract fun startMedia()

    abstract fun stopMedia()

    abstract fun getVideoFrame(sessionId: String): VideoFrame

    abstract fun disconnect()

    abstract fun close()

    abstract fun leave(reason: SessionListener.LeaveReason, description: String? = null)

    abstract fun onBitrateUpdate(bitrateInfos: List<BitrateInfo>)

    abstract fun setUserSubscriptions(subscribe: Boolean, userSessionIds: List<String>)

    abstract fun resetMedia()

    abstract fun updateBrokerState(name: String, brokerState: ConnectionState)

    abstract fun updateUserSubscriptions(subscribe: Boolean, userSessionIds: List<String>)

    abstract fun isSessionActive(sessionId: String): Boolean

    abstract fun getRemoteTrack(targetSessionId: String): ModerationSdkMetadata

    abstract fun setVideoEnabled(enabled: Boolean)

    abstract fun setRemoteAudioSubscription(
        subscription: Boolean? = null,
        batch: Boolean? = null
    )

    abstract fun setRemoteVideoSubscription(
        subscription: Boolean? = null,
        batch: Boolean? = null
    )

    abstract val callStats: RoomType

    /**
     * Does nothing unless a subclass overrides it, and the same holds for setReportInterval.
     */
    open fun setPollingInterval(interval: Int) {}

    open fun setReportInterval(interval: Int) {}

    @Deprecated("Deprecated")
    abstract fun isUserConnected(userSessionId: String): Boolean

    /**
     * Stays null until set; getNetworkQuality treats null the same as a session that is not
     * audio-only.
     */
    var joinConfig: JoinConfig? = null

    companion object {
        const val LOSS_THRESHOLD: Double = 0.15
        const val HIGH_LOSS_THRESHOLD: Double = 0.5
        const val HIGH_BITRATE_THRESHOLD: Int = 130000

        internal const val CODE_BAD_REQUEST: Int = 400
        internal const val CODE_UNAUTHORIZED: Int = 401
        internal const val CODE_NOT_FOUND: Int = 404
    }

    fun updateSdkApi(sdkApi: RtcApiClient) {
        this.sdkApi = sdkApi
    }

    /**
     * Writes the ids into the single shared wrapper and returns that same instance, so a later
     * call overwrites the ids of an earlier one.
     */
    fun bindDataStream(userId: String, sessionId: String): HceDataStream {
        dataStreamWrapper.roomLocalUserId = userId
        dataStreamWrapper.roomLocalUserSessionId = sessionId
        return dataStreamWrapper
    }

    /**
     * Never yields POOR: 0.5 gives GOOD because the comparison is strict, and 0.6 gives BAD.
     */
    fun classifyPacketLoss(packetLossRatio: Double): SessionListener.CallSessionNetworkQuality {
        return when {
            packetLossRatio > HIGH_LOSS_THRESHOLD -> SessionListener.CallSessionNetworkQuality.BAD
            else -> SessionListener.CallSessionNetworkQuality.GOOD
        }
    }

    fun classifyNetworkQuality(
        bitrate: Int,
        packetLossRatio: Double
    ): SessionListener.CallSessionNetworkQuality {
        return when {
            // Both bounds are strict: 200000 bps with 0.1 loss gives GOOD, and 200000 with 0.2
            // loss falls through to POOR.
            bitrate > HIGH_BITRATE_THRESHOLD && packetLossRatio < LOSS_THRESHOLD ->
                SessionListener.CallSessionNetworkQuality.GOOD
            // 100000 bps with 0.2 loss gives BAD, but exactly 130000 bps or exactly 0.15 loss
            // matches neither branch and gives POOR.
            bitrate < HIGH_BITRATE_THRESHOLD && packetLossRatio > LOSS_THRESHOLD ->
                SessionListener.CallSessionNetworkQuality.BAD
            else -> SessionListener.CallSessionNetworkQuality.POOR
        }
    }

    fun getNetworkQuality(
        bitrate: Int,
        packetLossRatio: Double
    ): SessionListener.CallSessionNetworkQuality {
        // Audio-only calls are graded on packet loss alone and ignore bitrate.
        return if (joinConfig?.audioOnly == true) {
            classifyPacketLoss(packetLossRatio)
        } else {
            classifyNetworkQuality(bitrate, packetLossRatio)
        }
    }

    // Runs the block on the call engine thread, skipping it once the session has left.
    val mainThreadDispatcher: (() -> Unit) -> Unit = { block ->
        CallEngineExecutors.runOnCallEngineThread {
            // The state is checked when the block runs on the engine thread, not when it is
            // submitted, so a leave queued in between still cancels the block.
            if (state == JoinState.LEAVE) return@runOnCallEngineThread
            block()
        }
    }

    /**
     * Encodes whatever the recorder has collected from dataChannelSink and passes on any
     * IOException from the encoder.
     */
    @Throws(IOException::class)
    fun readData(): ByteArray = dataChannelSender.encodeFlac()

    fun isDataChannelReady(): Boolean = dataChannelSender.isEnabled()
}

/*
 * Builds a call session for a given room type and passes the same arguments to whichever class is
 * chosen. It also defines the request data used to look up a join configuration.
 */
package app.call2

import app.eventgateway.RtcApiClient
import app.media.audio.IceConfig
import io.hce.rtcengine.JoinOptions
import io.hce.rtcengine.net.data.ResCallConfigs
import java.util.function.Consumer
import java.util.function.Function
import rtc.RtcFactory
import rtc.StreamManager

object RoomSessionFactory {
    /**
     * This is the input to joinConfigRepo. Only roomId is required, type defaults to "DEFAULT",
     * and every other field defaults to null.
     */
    data class JoinDto(
        val roomId: String,
        val callId: String?=null,
        val sessionId: String?=null,
        val msId: String?=null,
        val type: String = "DEFAULT",
        val leaderId: String?=null,
        val useLeaderVideo: Boolean?=null
    )
    fun create(
            roomType: RoomType,
            roomId: String,
            joinOptions: JoinOptions,
            webRtcFactory: RtcFactory,
            iceConfigs: List<IceConfig>?,
            mediaStreamRepository: StreamManager,
            sdkApi: RtcApiClient,
            joinConfigRepo: Function<JoinDto, JoinConfig>,
            eventCallback: Consumer<SessionEvent>,
            audioCapturerEnabled: Boolean,
            callConfigs: ResCallConfigs?
    ): CallSession2 {

            /**
             * The when covers every RoomType, so adding a value stops compilation until it gets a
             * branch. CALL builds CallSession3 and GROUP builds GroupCallSession, both with
             * identical arguments in the same order.
             */
            return when (roomType) {
                RoomType.CALL -> CallSession3(
                        roomId,
                        joinOptions,
                        webRtcFactory,
                        iceConfigs,
                        mediaStreamRepository,
                        sdkApi,
                        joinConfigRepo,
                        eventCallback,
                        audioCapturerEnabled,
                        callConfigs
                )
                RoomType.GROUP -> GroupCallSession(
                        roomId,
                        joinOptions,
                        webRtcFactory,
                        iceConfigs,
                        mediaStreamRepository,
                        sdkApi,
                        joinConfigRepo,
                        eventCallback,
                        audioCapturerEnabled,
                        callConfigs
                )
            }

    }

}

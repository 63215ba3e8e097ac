/*
 * Runs a group call session on top of CallSession2 and adds two background pieces. A data channel
 * observer decodes each incoming message as JSON on the call engine thread and passes audio level
 * streams to applyAudioLevelsAsync. A timer task sends a heartbeat for the current session id,
 * turns service errors into events on eventCallback, then requests the next heartbeat. Both pieces
 * share the session's joinConfig, id and roomKicked flag.
 */
package app.call2

import app.chat.CallEngineExecutors
import app.chat.ErrorCode2
import analytics2.MessageJson
import net.api.errors.ServiceException2
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.connection.data.AudioIndicationEvent
import io.hce.rtcengine.connection.data.DataChannelEvent
import java.nio.charset.StandardCharsets
import java.util.TimerTask
import logging.Logger
import rtc.DataChannel2
import app.eventgateway.RtcApiClient
import app.media.audio.IceConfig
import io.hce.rtcengine.JoinOptions
import io.hce.rtcengine.net.data.ResCallConfigs
import java.util.function.Consumer
import java.util.function.Function
import rtc.RtcFactory
import rtc.StreamManager

class GroupCallSession(
    roomId: String, joinOptions: JoinOptions, rtcFactory: RtcFactory,
    iceConfigs: List<IceConfig?>?, streamManager: StreamManager?,
    sdkApi: RtcApiClient, joinConfigRepo: Function<RoomSessionFactory.JoinDto, JoinConfig>,
    eventCallback: Consumer<SessionEvent?>?, audioCapturerEnabled: Boolean,
    callConfigs: ResCallConfigs?
) : CallSession2(roomId, joinOptions, rtcFactory, iceConfigs, streamManager, sdkApi, joinConfigRepo, eventCallback, audioCapturerEnabled, callConfigs) {
    /**
     * Only onMessage does anything; buffer amount and state changes are ignored.
     */
    private inner class DataChannelListener2 : DataChannel2.Observer {
        override fun onBufferedAmountChange(previousAmount: Long) {
            // Do nothing
        }

        override fun onStateChange() {
            // Do nothing
        }

        override fun onMessage(buffer: DataChannel2.Buffer) {
            val data = buffer.data
            // Decoding and dispatch run on the call engine thread, not on the thread that
            // delivered the message.
            CallEngineExecutors.runOnCallEngineThread {
                // Any failure here, such as unparsable JSON or a failed cast, drops the message
                // without notice.
                try {
                    val jsonText = StandardCharsets.UTF_8.decode(data).toString()
                    val dataChannelEvent = MessageJson.fromJson(jsonText, DataChannelEvent::class.java)
                    // Only AUDIO_LEVEL events are acted on, and the cast assumes the parser
                    // returns an AudioIndicationEvent for that type.
                    if (dataChannelEvent.event == DataChannelEvent.Event.AUDIO_LEVEL.type) {
                        applyAudioLevelsAsync(
                            (dataChannelEvent as AudioIndicationEvent).streams
                        )
                    }
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }
    }

    private inner class HeartbeatTask : TimerTask() {


        override fun run() {
            // If joinConfig or its sessionId is null, nothing is sent and no next heartbeat is
            // requested, so the heartbeat chain stops.
            CallEngineExecutors.runOnCallEngineThread {
                val joinConfig = this@GroupCallSession.joinConfig
                if (joinConfig != null) {
                    val sessionId = joinConfig.sessionId
                    if (sessionId != null) {
                        Logger.info("heartbeat id : $id, sessionId : $sessionId")
                        try {
                            sdkApi.sendHeartbeat(this@GroupCallSession.id, sessionId)
                        } catch (exception: ServiceException2) {
                            // Status codes of 500 and above are only logged; 401 to 499, other
                            // than 404, become SessionEvent.Error.
                            Logger.error(exception.message + " code: " + ErrorCode2.SESSION_HEARTBEAT_ERROR.code)
                            val statusCode = exception.statusCode
                            // A 400 is treated as removal from the room, and roomKicked makes sure
                            // SFU clients are closed and Left is sent only once, even if later
                            // heartbeats fail the same way.
                            if (statusCode == 400) {
                                if (!roomKicked) {
                                    roomKicked = true
                                    closeSfuClients()
                                    val errorCode = exception.errorCode
                                    // For example, BANNED_USER_ID gives BAN, KICKED_USER_SESSION
                                    // gives KICK, and any other code gives LEAVE.
                                    val leaveReason = when (errorCode) {
                                        "BANNED_USER_ID" -> SessionListener.LeaveReason.BAN
                                        "KICKED_USER_SESSION" -> SessionListener.LeaveReason.KICK
                                        else -> SessionListener.LeaveReason.LEAVE
                                    }
                                    eventCallback.accept(SessionEvent.Left(leaveReason, exception.details))
                                }
                            } else if (statusCode == 404) {
                                // A 404 with INVALID_ROOM reports the room as destroyed; any other
                                // 404 is a plain error.
                                if (exception.errorCode == "INVALID_ROOM") {
                                    eventCallback.accept(SessionEvent.RoomDestroyed(SessionListener.LeaveReason.ROOM_DESTROYED, exception.details))
                                } else {
                                    eventCallback.accept(SessionEvent.Error(exception.details))
                                }
                            } else if (statusCode in 401..499) {
                                // Notify application
                                eventCallback.accept(SessionEvent.Error(exception.details))
                            }
                        }
                        // This runs after every ServiceException2 outcome, a kick included; any
                        // other exception type skips it.
                        sendHeartbeatAsync()
                    }
                }
            }
        }

    }
}

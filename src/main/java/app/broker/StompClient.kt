/*
 * Joins a broker channel when constructed and turns each incoming JSON message into a typed model
 * that is forwarded to a listener. It also publishes WebRTC signaling messages for calls.
 * BrokerRegistry delivers raw text to onMessage, which parses it through MessageJson into
 * StompCommon. A when branch then picks a private handler by the runtime type of the data. Each
 * handler checks whether the listener is a RoomListener or a WebRtcListener and drops events that
 * listener cannot take. The send methods act only for CALL rooms, stamp the current time and
 * publish on the call broker. dispose releases the subscription that init made.
 */
package app.broker

import analytics2.MessageJson
import app.call2.RoomType
import logging.Logger
import io.hce.message.models.MessageRevision1Answer
import io.hce.message.models.MessageRevision1AudioChanged
import io.hce.message.models.MessageRevision1AudioChangedContent
import io.hce.message.models.MessageRevision1CallChanged
import io.hce.message.models.MessageRevision1CallChangedContent
import io.hce.message.models.MessageRevision1CallDestroyed
import io.hce.message.models.MessageRevision1Candidate
import io.hce.message.models.MessageRevision1CandidateContent
import io.hce.message.models.MessageRevision1Offer
import io.hce.message.models.MessageRevision1OfferContent
import io.hce.message.models.MessageRevision1SessionChanged
import io.hce.message.models.MessageRevision1UserJoin
import io.hce.message.models.MessageRevision1UserLeft
import io.hce.message.models.MessageRevision1VideoChanged
import io.hce.message.models.MessageRevision1VideoChangedContent
import io.hce.message.models.MessageRevision1kicked
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.broker.data.StompCommon
import java.math.BigDecimal

/**
 * The concrete subtype of listener decides which events reach it. senderId is passed to the broker
 * on subscribe and is also written as the sender inside outgoing audio-changed messages.
 */
class StompClient(
    private val channelName: String,
    private val senderId: String,
    private val roomType: RoomType,
    private val listener: CallListener
) : SocketListener {

    /**
     * The broker key is derived from roomType here and again in dispose, so both must keep the
     * same rule or the unsubscribe will miss this subscription.
     */
    init {
        BrokerRegistry.subscribe(
            if (roomType == RoomType.CALL) "call_stomp_broker"
            else "group_stomp_broker",
            channelName,
            senderId,
            this
        )
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "banned" or any other reason string becomes
         * KICK.
         */
        private const val BANNED_REASON = "BANNED"
    }

    /**
     * These four events reach every listener whatever its subtype, because their handlers never
     * check it.
     */
    interface CallListener {
        fun onClosed()
        fun onUserJoined(user: User)
        fun onCallDestroyed()
        fun onCallChanged(callChanged: MessageRevision1CallChangedContent)

        /**
         * Built only in onUserJoin2. msId is an empty string when the join carries no msIds, and
         * the two nullable fields stay null when the message omits them.
         */
        data class User(
            val type: String,
            val sessionId: String,
            val msId: String,
            val userId: String,
            val createdAt: Long,
            val leaderSessionId: String?,
            val useLeaderVideo: Boolean?
        )
    }

    /**
     * Session changes, leaves and kicks reach only listeners of this subtype, and for any other
     * listener they are silently ignored.
     */
    interface RoomListener : CallListener {
        fun onUserSessionChanged(userSessionId: String, msId: String)
        fun onUserLeft(userSessionId: String, description: String?)
        fun onKicked(
            userSessionIds: List<String>,
            reason: SessionListener.LeaveReason,
            description: String?
        )
    }

    /**
     * Offers, answers, ICE candidates and media state changes reach only listeners of this
     * subtype.
     */
    interface WebRtcListener : CallListener {
        fun onAnswer(sdp: String)
        fun onOffer(sdp: String)
        fun onAudioChanged(audioChanged: MessageRevision1AudioChangedContent)
        fun onVideoChanged(videoChanged: MessageRevision1VideoChangedContent)
        fun onCandidate(candidateId: String, label: Int, sdp: String)
    }


    /**
     * Parsing and dispatch share one try block. A malformed frame, or an exception thrown inside a
     * listener callback, is logged and swallowed, and the subscription stays active. Each branch
     * relies on the smart cast from its is check to pass the typed data on.
     */
    override fun onMessage(message: String) {
        try {
            val stompCommon = MessageJson.fromJson(message, StompCommon::class.java)

            when {
                stompCommon.data is MessageRevision1UserJoin -> {
                    onUserJoin2(stompCommon.data)
                }

                stompCommon.data is MessageRevision1UserLeft -> {
                    onUserLeft(stompCommon.data)
                }

                stompCommon.data is MessageRevision1SessionChanged -> {
                    onSessionChanged(stompCommon.data)
                }

                stompCommon.data is MessageRevision1CallDestroyed -> {
                    listener.onCallDestroyed()
                }

                stompCommon.data is MessageRevision1CallChanged -> {
                    // The content is passed through unchanged, and the listener's subtype is not
                    // checked.
                    listener.onCallChanged(stompCommon.data.content)
                }

                stompCommon.data is MessageRevision1kicked -> {
                    onKicked(stompCommon.data)
                }

                stompCommon.data is MessageRevision1Offer -> {
                    onOffer(stompCommon.data)
                }

                stompCommon.data is MessageRevision1Answer -> {
                    onAnswer(stompCommon.data)
                }

                stompCommon.data is MessageRevision1Candidate -> {
                    onCandidate(stompCommon.data)
                }

                stompCommon.data is MessageRevision1AudioChanged -> {
                    onAudioChanged(stompCommon.data)
                }

                stompCommon.data is MessageRevision1VideoChanged -> {
                    onVideoChanged(stompCommon.data)
                }

                else -> {
                    // Unrecognised data types are only logged, using the raw type field, and
                    // nothing is forwarded.
                    Logger.info("Unknown message. type: ${stompCommon.type}")
                }
            }
        } catch (error: Exception) {
            // This also catches exceptions raised by listener code, which are logged the same way.
            Logger.error(error)
        }
    }

    private fun onAnswer(data: MessageRevision1Answer) {
        if (listener is WebRtcListener) {
            listener.onAnswer(data.content.sdp)
        }
    }

    private fun onAudioChanged(data: MessageRevision1AudioChanged) {
        if (listener is WebRtcListener) {
            listener.onAudioChanged(data.content)
        }
    }

    private fun onCandidate(data: MessageRevision1Candidate) {
        if (listener !is WebRtcListener) {
            return
        }
        // A candidate without an id or an sdp is dropped without logging. A missing label falls
        // back to 0, and toInt truncates a fractional label, so 1.7 becomes 1.
        val id = data.content.id ?: return
        val sdp = data.content.sdp ?: return
        val label = data.content.label?.toInt() ?: 0
        listener.onCandidate(id, label, sdp)
    }

    private fun onOffer(data: MessageRevision1Offer) {
        if (listener is WebRtcListener) {
            listener.onOffer(data.content.sdp)
        }
    }

    private fun onSessionChanged(data: MessageRevision1SessionChanged) {
        if (listener !is RoomListener) {
            return
        }
        // Only the first media stream id is used. For example, msIds [a, b] gives "a", and an
        // empty list gives "".
        val msId =
            if (data.content.msIds.isNotEmpty()) data.content.msIds[0].value else ""
        listener.onUserSessionChanged(data.content.sessionId, msId)
    }

    /**
     * Every listener type receives joins. createdAt is a BigDecimal, and toLong drops any
     * fractional part.
     */
    private fun onUserJoin2(data: MessageRevision1UserJoin) {
        val msId =
            if (data.content.msIds.isNotEmpty()) data.content.msIds[0].value else ""

        val user = CallListener.User(
            type = data.content.type,
            sessionId = data.content.sessionId,
            msId = msId,
            userId = data.content.userId,
            createdAt = data.content.createdAt.toLong(),
            leaderSessionId = data.content.leaderId,
            useLeaderVideo = data.content.sdkConfig?.useLeaderVideo
        )
        listener.onUserJoined(user)
    }

    private fun onUserLeft(data: MessageRevision1UserLeft) {
        if (listener !is RoomListener) {
            return
        }

        listener.onUserLeft(data.content.sessionId, data.content.description)
    }

    private fun onVideoChanged(data: MessageRevision1VideoChanged) {
        if (listener is WebRtcListener) {
            listener.onVideoChanged(data.content)
        }
    }

    private fun onKicked(data: MessageRevision1kicked) {
        if (listener !is RoomListener) {
            return
        }
        // Any reason other than the exact ban string, including an absent one, is reported as a
        // plain kick.
        val reason =
            if (data.content.reason == BANNED_REASON) SessionListener.LeaveReason.BAN
            else SessionListener.LeaveReason.KICK
        listener.onKicked(data.content.kickedSessionIds, reason, data.content.description)
    }

    fun sendIceCandidate(sdpMid: String, sdpMLineIndex: Int, sdp: String) {
        // Group rooms never publish signaling, so this call is a no-op there.
        if (roomType != RoomType.CALL) return
        Logger.info("StompClient sendIceCandidate")

        // sdpMid is sent as id and sdpMLineIndex as label, the same fields onCandidate reads on
        // the receiving side. The timestamp is wall-clock milliseconds wrapped in a BigDecimal.
        val candidate = MessageRevision1Candidate(
            MessageRevision1Candidate.Revision._1,
            BigDecimal(System.currentTimeMillis()),
            MessageRevision1Candidate.Type.candidate,
            MessageRevision1CandidateContent(
                label = BigDecimal(sdpMLineIndex),
                id = sdpMid,
                sdp = sdp
            )
        )

        BrokerRegistry.publish(
            "call_stomp_broker",
            channelName,
            MessageJson.toJson(candidate)
        )
    }

    fun sendAudioChanged(isLocalAudioMuted: Boolean) {
        if (roomType != RoomType.CALL) return

        Logger.info("StompClient sendAudioChanged")

        // Carrying senderId in the content lets receivers tell whose audio changed. The flag means
        // the local audio is muted.
        val msg = MessageRevision1AudioChanged(
            MessageRevision1AudioChanged.Revision._1,
            BigDecimal(System.currentTimeMillis()),
            MessageRevision1AudioChanged.Type.audioMinusChanged,
            MessageRevision1AudioChangedContent(senderId, isLocalAudioMuted)

        )

        BrokerRegistry.publish(
            "call_stomp_broker",
            channelName,
            MessageJson.toJson(msg)
        )
    }

    /**
     * Nothing is sent to the listener here. onClosed only fires when the socket layer calls it.
     */
    fun dispose() {
        Logger.info("StompClient dispose")
        BrokerRegistry.unsubscribe(
            if (roomType == RoomType.CALL) "call_stomp_broker"
            else "group_stomp_broker",
            channelName
        )
    }

    fun sendAnswer(localSdp: String) {
        if (roomType != RoomType.CALL) return

        Logger.info("StompClient sendAnswer")

        // The answer uses MessageRevision1OfferContent as its content type, so answers and offers
        // carry the same SDP payload shape.
        val msg = MessageRevision1Answer(
            MessageRevision1Answer.Revision._1,
            BigDecimal(System.currentTimeMillis()),
            MessageRevision1Answer.Type.answer,
            MessageRevision1OfferContent(localSdp)
        )

        BrokerRegistry.publish(
            "call_stomp_broker",
            channelName,
            MessageJson.toJson(msg)
        )
    }

    fun sendOffer(localSdp: String) {
        if (roomType != RoomType.CALL) return

        Logger.info("StompClient sendOffer")

        // Identical to sendAnswer apart from the model class and its type value.
        val msg = MessageRevision1Offer(
            MessageRevision1Offer.Revision._1,
            BigDecimal(System.currentTimeMillis()),
            MessageRevision1Offer.Type.offer,
            MessageRevision1OfferContent(localSdp)
        )

        BrokerRegistry.publish(
            "call_stomp_broker",
            channelName,
            MessageJson.toJson(msg)
        )
    }

    override fun onClosed() {
        // A socket close is forwarded to the listener as is, with no unsubscribe.
        listener.onClosed()
    }
}

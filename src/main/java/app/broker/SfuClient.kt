package app.broker

import io.hce.rtcengine.broker.data.MediaStatus
import io.hce.rtcengine.broker.data.ReqCommon
import io.hce.rtcengine.broker.data.ReqGroupConfigurePublisher
import io.hce.rtcengine.broker.data.ReqGroupConfigureSubscription
import io.hce.rtcengine.broker.data.ReqGroupJoin
import io.hce.rtcengine.broker.data.ReqGroupLeave
import io.hce.rtcengine.broker.data.ReqGroupPublisherOffer
import io.hce.rtcengine.broker.data.ReqGroupSubscriberAnswer
import io.hce.rtcengine.broker.data.ReqGroupTrickle
import io.hce.rtcengine.broker.data.ResCommon
import io.hce.rtcengine.broker.data.ResError
import io.hce.rtcengine.broker.data.ResGroupJoin
import io.hce.rtcengine.broker.data.ResGroupPublisherOffer
import io.hce.rtcengine.broker.data.ResGroupSessionClosed
import io.hce.rtcengine.broker.data.ResGroupStreamStatusChanged
import io.hce.rtcengine.broker.data.ResGroupSubscriberOffer
import io.hce.rtcengine.broker.data.ResGroupTrickle
import io.hce.rtcengine.broker.data.Subscription
import io.hce.rtcengine.broker.data.SubscriptionStream
import logging.Logger
import analytics2.MessageJson
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Collections

/**
 * Client for the group (multi-party) SFU signaling protocol.
 *
 * Subscribes to a broker channel for incoming SFU messages and sends join/offer/trickle/leave
 * requests. Uses [SfuListener] to notify of join, publisher/subscriber offers,
 * trickle, session closed, stream status, errors, and transport closure.
 */

class SfuClient(
    val channelName: String,
    var groupId: String,
    val listener: SfuListener
)
    : SocketListener
{
    /**
     * Callbacks for group SFU signaling events (join, offers, trickle, errors, etc.).
     */
    interface SfuListener {

        /**
         * Called when the SFU message transport (broker) is closed.
         */
        fun onClosed()

        /**
         * Called when the server accepts the client's join (session created).
         *
         * @param response Join response containing sessionId and groupId.
         */
        fun onJoined(response: ResGroupJoin)

        /**
         * Called when the server responds to the client's publisher offer.
         *
         * @param response Publisher offer response.
         */
        fun onPublisherOffer(response: ResGroupPublisherOffer)

        /**
         * Called when the server sends a subscriber offer (for a remote stream).
         *
         * @param response Subscriber offer to apply to the subscriber peer connection.
         */
        fun onSubscriberOffer(response: ResGroupSubscriberOffer)

        /**
         * Called when the SFU has closed the session.
         *
         * @param response Session closed notification.
         */
        fun onSessionClosed(response: ResGroupSessionClosed)

        /**
         * Called when a stream status changes for the session.
         *
         * @param response Stream status changed notification.
         */
        fun onStreamStatusChanged(response: ResGroupStreamStatusChanged)

        /**
         * Called when the server reports an error for a pending join request.
         *
         * @param response Error response.
         */
        fun onError(response: ResError)

        /**
         * Called when the server sends a trickle ICE candidate.
         *
         * @param response Trickle message with candidate data.
         */
        fun onTrickle(response: ResGroupTrickle)
    }

    // Ids of join and publisher-offer requests still awaiting a reply; a reply or join error is
    // accepted only once, for an id still here.
    private val pendingRequestIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    // Empty until a join or publisher-offer reply arrives; requests sent earlier carry the empty
    // id.
    var sessionId: String = ""

    init {
        // Subscribing in the constructor means messages can reach onMessage before the caller's
        // reference is assigned.
        BrokerRegistry.subscribe(BrokerRegistry.GROUP_WEBSOCKET_BROKER, channelName, "", this)
    }

    fun sendJoin(sdpType: String, sdp: String, subscription: Subscription?, userData: ReqGroupJoin.UserData,
                 version: String
    ): String {
        Logger.log("SfuClient sendJoin")
        val req: ReqCommon = ReqGroupJoin(
            groupId, sdpType, sdp, subscription, userData,
            version = version
        )
        // The id is added before publish, so a reply arriving on another thread is already known.
        pendingRequestIds.add(req.id)
        send(req)
        return req.id
    }

    private fun send(request: ReqCommon) {
        BrokerRegistry.publish(BrokerRegistry.GROUP_WEBSOCKET_BROKER, channelName, MessageJson.toJson(request))
    }

    private fun handleResponse(response: ResCommon) {
        if (response is ResGroupTrickle) {
            // Trickle and subscriber offers without a group id, or for another group, are dropped
            // even when the session matches.
            if (response.groupId.isEmpty()) {
                return
            } else if (this.groupId != response.groupId) {
                return
            }
            this.listener.onTrickle(response)
        } else if (response is ResGroupSubscriberOffer) {
            if (response.groupId.isEmpty()) {
                return
            } else if (this.groupId != response.groupId) {
                return
            }
            this.listener.onSubscriberOffer(response)
        } else if (response is ResGroupSessionClosed) {
            // Session closed and stream status are not group-checked; only the sessionId match in
            // onMessage filters them.
            this.listener.onSessionClosed(response)
        } else if (response is ResGroupStreamStatusChanged) {
            this.listener.onStreamStatusChanged(response)
        }
    }

    fun sendConfigureSubscription(
        subscription: Subscription?, simulcast: ReqGroupConfigureSubscription.Simulcast?,
        streams: List<SubscriptionStream>?
    )  {
        Logger.log("SfuClient sendConfigureSubscription")
        send(
            ReqGroupConfigureSubscription(
                groupId,
                sessionId,
                subscription,
                simulcast,
                streams
            )
        )
    }

    fun sendConfigurePublisher(localMsId: String, audio: Boolean?, video: Boolean?) {
        Logger.log("SfuClient sendConfigurePublisher")
        send(
            ReqGroupConfigurePublisher(
                groupId, sessionId,
                MediaStatus(localMsId, audio, video)
            )
        )
    }

    fun sendTrickle(peerType: String, sdp: String, sdpMid: String, sdpMLineIndex: Int) {
        Logger.log("SfuClient sendTrickle")
        send(
            ReqGroupTrickle(
                groupId,
                sessionId,
                peerType,
                sdp,
                sdpMid,
                sdpMLineIndex
            )
        )
    }

    private fun handleError(json: JsonObject) {
        val response = json.get("response")
        // Only errors for join requests are reported; errors for other request types, including
        // publisher offers, are dropped.
        if (response.asString == ResCommon.Type.GROUP_JOIN.type) {
            val error = Gson().fromJson(json, ResError::class.java)
            // remove returns false for unknown or already answered ids, so each pending join
            // reports at most one error.
            if (pendingRequestIds.remove(error.id)) {
                this.listener.onError(error)
            }
        }
    }

    fun sendPublisherOffer(sdp: String): String {
        Logger.log("SfuClient sendPublisherOffer")
        val req = ReqGroupPublisherOffer(
            groupId,
            sessionId,
            sdp
        )
        pendingRequestIds.add(req.id)
        send(req)
        return req.id
    }

    fun dispose() {
        Logger.log("SfuClient dispose")
        BrokerRegistry.unsubscribe(BrokerRegistry.GROUP_WEBSOCKET_BROKER, channelName)
        // Clearing drops pending ids, so late replies to earlier requests are ignored after
        // dispose.
        pendingRequestIds.clear()
    }

    fun sendSubscriberAnswer(sdp: String) {
        Logger.log("SfuClient sendSubscriberAnswer")
        send(
            ReqGroupSubscriberAnswer(
                groupId,
                sessionId,
                sdp
            )
        )
    }

    fun sendLeave() {
        Logger.log("SfuClient sendLeave")
        send(
            ReqGroupLeave(
                groupId,
                sessionId
            )
        )
        // Cleared after sending so the leave still carries the session; afterwards only messages
        // with an empty sessionId pass the filter in onMessage.
        sessionId = ""
    }

    override fun onMessage(message: String) {
        // Parsed once loosely to inspect status before the typed parse; error replies may not fit
        // ResCommon.
        val json = Gson().fromJson(message, JsonObject::class.java)
        if (json.has("status")) {
            val status = json.get("status")
            if (status.asString == "error") {
                handleError(json)
                return
            }
        }
        try {
            val response = MessageJson.fromJson(
                message, ResCommon::class.java
            )
            if (response is ResGroupJoin) {
                // Unsolicited or duplicate replies are ignored and do not change sessionId or
                // groupId.
                if (!pendingRequestIds.remove(response.id)) {
                    return
                }
                sessionId = response.sessionId
                // The server's group id replaces the one given at construction and is used by all
                // later requests and filters.
                groupId = response.groupId
                listener.onJoined(response)
            } else if (response is ResGroupPublisherOffer) {
                if (!pendingRequestIds.remove(response.id)) {
                    return
                }
                sessionId = response.sessionId
                groupId = response.groupId
                listener.onPublisherOffer(response)
            } else if (response.sessionId == sessionId) {
                handleResponse(response)
            }
        } catch (e: Exception) {
            // Typed parse or listener failures are logged, not rethrown, so one bad message does
            // not stop the broker's delivery.
            Logger.error(e)
        }
    }

    /**
     * Broker connection closed
     */
    override fun onClosed() {
        listener.onClosed()
    }
}

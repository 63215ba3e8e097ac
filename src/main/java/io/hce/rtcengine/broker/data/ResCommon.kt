/*
 * Base class for broker replies and events. It holds the session id that each reply class shown
 * passes up, and the enum lists the wire names of those message kinds.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

open class ResCommon(
    @SerializedName("sessionId") val sessionId: String
) {
    /**
     * Each constant holds the exact string that names one message kind on the wire.
     */
    enum class Type(val type: String) {
        GROUP_JOIN("groupJoin"),
        GROUP_PUBLISHER_OFFER("groupPublisherOffer"),
        GROUP_TRICKLE("groupTrickle"),
        GROUP_SUBSCRIBER_OFFER("groupSubscriberOffer"),
        GROUP_SESSION_CLOSED("groupSessionClosed"),
        GROUP_STREAM_STATUS_CHANGED("groupStreamStatusChanged")
    }
}

package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Outgoing trickle message carrying one ICE candidate for the session's peer connection named by
 * peerType.
 */
data class ReqGroupTrickle(
    @c_2("groupId") val groupId: String,
    @c_2("sessionId") val sessionId: String,
    @c_2("peerType") val peerType: String,
    @c_2("candidate") val candidate: String,
    @c_2("sdpMid") val sdpMid: String,
    @c_2("sdpMLineIndex") val sdpMLineIndex: Int
) : ReqCommon() {
    /**
     * Fixed discriminator so the broker treats this body as a trickle request.
     */
    @c_2("request")
    val request: String = "groupTrickle"
}

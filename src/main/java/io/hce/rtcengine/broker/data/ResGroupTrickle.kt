package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Incoming ICE candidate. sessionId comes last in the constructor but is bound through ResCommon,
 * so field order does not matter.
 */
class ResGroupTrickle(
    @c_2("event") val event: String,
    @c_2("peerType") val peerType: String,
    @c_2("groupId") val groupId: String,
    @c_2("candidate") val candidate: String,
    @c_2("sdpMid") val sdpMid: String,
    @c_2("sdpMLineIndex") val sdpMLineIndex: Int,
    sessionId: String
) : ResCommon(sessionId) {
    /**
     * sdpMLineIndex is an Int and so is printed without quotes.
     */
    override fun toString(): String =
        "ResGroupTrickle(event='$event', peerType='$peerType', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "candidate='$candidate', " +
            "sdpMid='$sdpMid', " +
            "sdpMLineIndex=$sdpMLineIndex)"
}

/*
 * Event that brings one ICE candidate from the broker for a group session. Its fields match
 * ReqGroupTrickle except that event takes the place of request, so candidates travel in both
 * directions with the same shape.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

class ResGroupTrickle(
    @SerializedName("event") val event: String,
    @SerializedName("peerType") val peerType: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("candidate") val candidate: String,
    @SerializedName("sdpMid") val sdpMid: String,
    @SerializedName("sdpMLineIndex") val sdpMLineIndex: Int,
    sessionId: String
) : ResCommon(sessionId) {
    /**
     * sessionId comes last in the constructor but is printed after groupId, read from ResCommon.
     */
    override fun toString(): String =
        "ResGroupTrickle(event='$event', peerType='$peerType', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "candidate='$candidate', " +
            "sdpMid='$sdpMid', " +
            "sdpMLineIndex=$sdpMLineIndex)"
}

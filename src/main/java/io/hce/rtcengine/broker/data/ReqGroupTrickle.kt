/*
 * Gson-mapped request that sends one ICE candidate for a group session, tagged with its peer type
 * and SDP media line.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ReqGroupTrickle(
    @SerializedName("groupId") val groupId: String,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("peerType") val peerType: String,
    @SerializedName("candidate") val candidate: String,
    @SerializedName("sdpMid") val sdpMid: String,
    @SerializedName("sdpMLineIndex") val sdpMLineIndex: Int
) : ReqCommon() {
    /**
     * Set in the body rather than the constructor, so it is always groupTrickle and is still
     * serialized with the constructor fields.
     */
    @SerializedName("request")
    val request: String = "groupTrickle"
}

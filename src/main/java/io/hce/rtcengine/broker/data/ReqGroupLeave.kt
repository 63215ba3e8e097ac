/*
 * Holds the groupLeave request naming the group and session to leave, with a fixed request name.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

data class ReqGroupLeave(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("sessionId")
    val sessionId: String
) : ReqCommon() {

    @SerializedName("request")
    val request = "groupLeave"
}

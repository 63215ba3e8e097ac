/*
 * Reply to a publisher offer that holds the SDP fields and the status, errorCode and message
 * fields in one object. A caller reading it gets both in a single parse.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

class ResGroupPublisherOffer(
    @SerializedName("id") val id: String,
    @SerializedName("response") val response: String,
    @SerializedName("groupId") val groupId: String,
    sessionId: String,
    @SerializedName("sdpType") val sdpType: String,
    @SerializedName("sdp") val sdp: String,
    @SerializedName("status") val status: String,
    @SerializedName("errorCode") val errorCode: Int,
    @SerializedName("message") val message: String
) : ResCommon(sessionId) {
    /**
     * Lists every field, with sessionId read from ResCommon, so one logged reply shows the SDP and
     * the error details together.
     */
    override fun toString(): String =
        "ResGroupPublisherOffer(id='$id', " +
            "response='$response', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "sdpType='$sdpType', " +
            "sdp='$sdp', " +
            "status='$status', " +
            "errorCode=$errorCode, " +
            "message='$message')"
}

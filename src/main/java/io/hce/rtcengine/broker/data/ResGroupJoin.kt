/*
 * Reply to a group join carrying the group and session ids, an SDP with its type, and two
 * DataChannelSetting values named data and service.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

/**
 * Reply to a group join. sessionId carries no own annotation here; it is bound by the SerializedName
 * annotation in ResCommon.
 */
class ResGroupJoin(
    @SerializedName("response") val response: String,
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("groupId") val groupId: String,
    @SerializedName("sdpType") val sdpType: String,
    sessionId: String,
    @SerializedName("sdp") val sdp: String,
    @SerializedName("dataChannelSetting") val dataChannelSetting: DataChannelSetting,
    @SerializedName("serviceDataChannelSetting") val serviceDataChannelSetting: DataChannelSetting
) : ResCommon(sessionId) {
    /**
     * Written out by hand because a plain class gets no generated toString. It prints every field,
     * including the full SDP, so log lines can be long. The two settings rely on
     * DataChannelSetting's own toString.
     */
    override fun toString(): String =
        "ResGroupJoin(response='$response', " +
            "id='$id', " +
            "status='$status', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "sdpType='$sdpType', " +
            "sdp='$sdp', " +
            "dataChannelSetting=$dataChannelSetting, " +
            "serviceDataChannelSetting=$serviceDataChannelSetting" +
            ")"
}

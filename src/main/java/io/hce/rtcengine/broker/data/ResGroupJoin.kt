package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Reply to a group join. sessionId carries no own annotation here; it is bound by the c_2
 * annotation in ResCommon.
 */
class ResGroupJoin(
    @c_2("response") val response: String,
    @c_2("id") val id: String,
    @c_2("status") val status: String,
    @c_2("groupId") val groupId: String,
    @c_2("sdpType") val sdpType: String,
    sessionId: String,
    @c_2("sdp") val sdp: String,
    @c_2("dataChannelSetting") val dataChannelSetting: DataChannelSetting,
    @c_2("serviceDataChannelSetting") val serviceDataChannelSetting: DataChannelSetting
) : ResCommon(sessionId) {
    /**
     * Written by hand because this is not a data class; it lists the inherited sessionId too and
     * prints the full SDP.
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

package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Publisher offer reply. Success and failure share one shape, so errorCode and message sit beside
 * the SDP fields.
 */
class ResGroupPublisherOffer(
    @c_2("id") val id: String,
    @c_2("response") val response: String,
    @c_2("groupId") val groupId: String,
    sessionId: String,
    @c_2("sdpType") val sdpType: String,
    @c_2("sdp") val sdp: String,
    @c_2("status") val status: String,
    @c_2("errorCode") val errorCode: Int,
    @c_2("message") val message: String
) : ResCommon(sessionId) {
    /**
     * Prints the whole SDP, so logged output can be long.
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

package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Offer for the subscriber side. streams is nullable, so callers must handle it being absent.
 */
class ResGroupSubscriberOffer(
    @c_2("event") val event: String,
    @c_2("groupId") val groupId: String,
    sessionId: String,
    @c_2("sdpType") val sdpType: String,
    @c_2("sdp") val sdp: String,
    @c_2("streams") val streams: List<MediaStatus>?
) : ResCommon(sessionId) {
    /**
     * Prints a null streams value as "null".
     */
    override fun toString(): String =
        "ResGroupSubscriberOffer(event='$event', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "sdpType='$sdpType', " +
            "sdp='$sdp', " +
            "streams=$streams" +
            ")"
}

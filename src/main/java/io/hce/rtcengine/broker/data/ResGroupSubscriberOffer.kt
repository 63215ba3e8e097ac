/*
 * Event delivering an SDP with its type for a group session, together with an optional list of
 * MediaStatus entries.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

class ResGroupSubscriberOffer(
    @SerializedName("event") val event: String,
    @SerializedName("groupId") val groupId: String,
    sessionId: String,
    @SerializedName("sdpType") val sdpType: String,
    @SerializedName("sdp") val sdp: String,
    @SerializedName("streams") val streams: List<MediaStatus>?
) : ResCommon(sessionId) {
    /**
     * streams is nullable, so when the list is absent it prints as null rather than as an empty
     * list.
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

/*
 * Event reporting a status change for one stream in a group, with the stream described by a single
 * MediaStatus.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

class ResGroupStreamStatusChanged(
    @SerializedName("event") val event: String,
    @SerializedName("groupId") val groupId: String,
    sessionId: String,
    @SerializedName("stream") val stream: MediaStatus
) : ResCommon(sessionId) {
    /**
     * The stream is printed through MediaStatus's own toString.
     */
    override fun toString(): String =
        "ResGroupStreamStatusChanged(event='$event', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "stream=$stream)"
}

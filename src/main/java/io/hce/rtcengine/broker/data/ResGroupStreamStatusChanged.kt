package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Event reporting a status change for one media stream in the group.
 */
class ResGroupStreamStatusChanged(
    @c_2("event") val event: String,
    @c_2("groupId") val groupId: String,
    sessionId: String,
    @c_2("stream") val stream: MediaStatus
) : ResCommon(sessionId) {
    override fun toString(): String =
        "ResGroupStreamStatusChanged(event='$event', " +
            "groupId='$groupId', " +
            "sessionId='$sessionId', " +
            "stream=$stream)"
}

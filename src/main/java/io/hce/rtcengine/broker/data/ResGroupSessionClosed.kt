package io.hce.rtcengine.broker.data

import dd.c_2

/**
 * Event sent when the broker closes the session; exitCode arrives as a string.
 */
class ResGroupSessionClosed(
    @c_2("event") val event: String,
    sessionId: String,
    @c_2("exitCode") val exitCode: String
) : ResCommon(sessionId) {
    override fun toString(): String =
        "ResGroupSessionClosed(event='$event', sessionId='$sessionId', exitCode='$exitCode')"
}

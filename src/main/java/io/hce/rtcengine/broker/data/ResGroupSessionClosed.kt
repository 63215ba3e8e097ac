/*
 * Event saying a group session has closed, with the exit code kept as a string rather than a
 * number.
 */
package io.hce.rtcengine.broker.data

import com.google.gson.annotations.SerializedName

class ResGroupSessionClosed(
    @SerializedName("event") val event: String,
    sessionId: String,
    @SerializedName("exitCode") val exitCode: String
) : ResCommon(sessionId) {
    override fun toString(): String =
        "ResGroupSessionClosed(event='$event', sessionId='$sessionId', exitCode='$exitCode')"
}

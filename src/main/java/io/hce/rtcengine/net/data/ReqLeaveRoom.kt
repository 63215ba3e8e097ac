/*
 * Holds a leave-room request whose session id may be null.
 */
package io.hce.rtcengine.net.data

data class ReqLeaveRoom(
    val sessionId: String?,
) {
    override fun toString(): String {
        return "ReqLeaveRoom(sessionId=$sessionId)"
    }
}

/*
 * Holds one candidate as its media id, line index and sdp text.
 */
package rtc

data class IceCandidate2(
    val sdpMid: String,
    val sdpMLineIndex: Int,
    val sdp: String
)

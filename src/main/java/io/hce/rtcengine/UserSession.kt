/*
 * Holds one user's session as an immutable value; type defaults to DEFAULT and leaderInfo to null.
 */
package io.hce.rtcengine

data class UserSession(
    val type: Type = Type.DEFAULT,
    val sessionId: String,
    val userId: String,
    val createdAt: Long,
    val leaderInfo: LeaderInfo? = null,
) {
    enum class Type {
        DEFAULT,
        SCREEN_SHARE,
    }

    data class LeaderInfo(val sessionId: String, val useVideo: Boolean = false)
}

/*
 * Carries the room id plus the reporter's and the reported side's user and session ids.
 */
package moderation

data class ModerationSdkMetadata(
    val roomId: String,
    val reporterUserId: String,
    val reporterSessionId: String,
    val reportedUserId: String,
    val reportedSessionId: String
)

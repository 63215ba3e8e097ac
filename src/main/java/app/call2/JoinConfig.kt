/*
 * Holds the parameters a call session joins with, including the participant list. Only groupId and
 * fixedTrack can change after construction. audioOnly defaults to false, and CallSession2 reads it
 * to choose between loss-only and bitrate-plus-loss quality grading.
 */
package app.call2

data class JoinConfig(
        val brokerChannel: String,
        val sessionId: String?,
        val shouldCreateOffer: Boolean,
        val applicationId: String?,
        val userId: String?,
        val callId: String?,
        var groupId: String?,
        val participants: List<Participant>,
        val audioOnly: Boolean = false,
        val createdAt: Long,
        var fixedTrack: Boolean = false
) {
    /**
     * Participant in the call.
     */
    data class Participant(
            val type: String,
            val sessionId: String,
            val msId: String,
            val userId: String,
            val createdAt: Long,
            val leaderSessionId: String?,
            val useLeaderVideo: Boolean?
    )
}

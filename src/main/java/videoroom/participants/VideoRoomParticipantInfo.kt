/*
 * Pairs the current participant list with whether a moderator is connected.
 */
package videoroom.participants

data class VideoRoomParticipantInfo(
    val participants: List<VideoRoomParticipant>,
    val isModeratorConnected: Boolean,
)

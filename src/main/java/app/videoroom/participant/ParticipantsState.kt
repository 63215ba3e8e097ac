/*
 * Models the participant list as either still loading or loaded with participants and a moderator.
 */
package app.videoroom.participant

sealed class ParticipantsState {
    object Loading : ParticipantsState()

    data class Success(
        val participants: List<VideoRoomParticipantViewData>,
        val moderator: VideoRoomModeratorViewData
    ) : ParticipantsState()
}

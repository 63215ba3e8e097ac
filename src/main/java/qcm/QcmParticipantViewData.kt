/*
 * Pairs a video room participant with whether their answered label is shown.
 */
package qcm

import app.videoroom.participant.VideoRoomParticipantViewData

data class QcmParticipantViewData(
    val participantInfo: VideoRoomParticipantViewData,
    val showHasAnswered: Boolean
)

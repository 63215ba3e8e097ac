/*
 * Contract for combining a previous and a new participant-list snapshot into one.
 */
package repository

import videoroom.participants.VideoRoomParticipantList

interface VolumeCalculator {
    fun calculate(
        oldValue: VideoRoomParticipantList,
        newValue: VideoRoomParticipantList,
    ): VideoRoomParticipantList
}

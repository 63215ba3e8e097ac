/*
 * Callback pair for one participants result: info on success, a VideoRoomParticipantsException on
 * failure.
 */
package videoroom.participants

import net.jalvivia.android.live.video.room.participants.api.core.VideoRoomParticipantsException

interface VideoRoomParticipantsCallback {
    fun onSuccess(info: VideoRoomParticipantInfo)
    fun onError(exception: VideoRoomParticipantsException)
}

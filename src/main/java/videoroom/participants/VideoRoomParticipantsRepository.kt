package videoroom.participants

import fx.i_2
import net.jalvivia.android.live.video.room.participants.api.core.VideoRoomParticipantsException

/**
 * Observing may throw VideoRoomParticipantsException instead of emitting a value.
 */
interface VideoRoomParticipantsRepository {
    @Throws(VideoRoomParticipantsException::class)
    fun observeParticipants(roomId: String): i_2<VideoRoomParticipantInfo>
}

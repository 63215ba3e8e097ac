/*
 * Streams a room's participant snapshots as a Flow; @Throws exposes the exception to Java callers.
 */
package videoroom.participants

import kotlinx.coroutines.flow.Flow
import net.jalvivia.android.live.video.room.participants.api.core.VideoRoomParticipantsException

interface VideoRoomParticipantsRepository {
    @Throws(VideoRoomParticipantsException::class)
    fun observeParticipants(roomId: String): Flow<VideoRoomParticipantInfo>
}

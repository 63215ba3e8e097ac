package roommessages

import app.session.member.ChatMessage
import net.jalvivia.android.live.video.room.repository.FilteredMessagesException
import kotlinx.coroutines.flow.Flow

/**
 * Repository for loading room messages
 */
interface RoomMessagesRepository {
    /**
     * Load messages for a specific room
     * @param roomId Room ID
     * @return messages of the room
     */
    @Throws(FilteredMessagesException::class)
    fun loadMessages(roomId: String): Flow<List<ChatMessage>>
}

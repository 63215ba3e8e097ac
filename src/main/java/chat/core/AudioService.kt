package chat.core

import kotlinx.coroutines.flow.Flow
import kotlin.Throws
import net.jalvivia.android.live.video.room.chat.core.VideoRoomChatException

/**
 * Service for video room chat.
 */
interface AudioService {


    /** Returns the messages of a room as a flow. */
    @Throws(VideoRoomChatException::class)
    fun getMessages(roomId: String): Flow<List<ChatMessage>>
}

package roommessages

import app.room.participants.ParticipantProvider
import app.session.member.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import net.jalvivia.android.live.video.room.member.VideoRoomParticipantException
import net.jalvivia.android.live.video.room.repository.FilteredMessagesException
import renledor.VideoRoom

/**
 * The room chat's text messages written by the other members, less those of members blocked
 * either way (looked up through [participantProvider]). The current messages are not emitted: a
 * list comes each time another member's message arrives.
 */
class RoomMessagesRepositoryImpl(
    private val participantProvider: ParticipantProvider,
    private val videoRoom: VideoRoom
) : RoomMessagesRepository {

    override fun loadMessages(roomId: String): Flow<List<ChatMessage>> =
        videoRoom.observeMessages()
            .map { messages -> withoutBlocked(roomId, messages.filterIsInstance<ChatMessage.Text>().filter { !it.isOwn }) }
            .distinctUntilChangedBy { it.size }
            .drop(1)

    private fun withoutBlocked(roomId: String, texts: List<ChatMessage.Text>): List<ChatMessage> {
        if (texts.isEmpty()) return texts
        val blocked = try {
            participantProvider.getParticipants(roomId, texts.map { it.userId }.distinct())
                .filter { it.isBlockedByMe || it.isBlockedByOther }
                .map { it.aboId }
        } catch (e: VideoRoomParticipantException) {
            throw FilteredMessagesException(e.message, e)
        }
        return texts.filter { it.userId !in blocked }
    }
}

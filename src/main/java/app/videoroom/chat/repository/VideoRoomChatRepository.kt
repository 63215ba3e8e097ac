package app.videoroom.chat.repository

import account.AccountGateway
import app.room.participants.ParticipantProvider
import member.model.SimpleMember
import app.session.member.ChatMessage
import chat.core.AudioService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import renledor.VideoRoom

/**
 * A room's chat: the text messages of the room's session, with their senders looked up among the
 * room's participants, parsed for the chat channel.
 */
class VideoRoomChatRepository(
    private val participantProvider: ParticipantProvider,
    private val renleDor: VideoRoom,
    private val parse: (List<SimpleMember>, List<ChatMessage>, String, String) -> List<chat.core.ChatMessage>,
    private val accountGateway: AccountGateway,
) : AudioService {

    override fun getMessages(roomId: String): Flow<List<chat.core.ChatMessage>> =
        renleDor.observeMessages().map { messages ->
            val texts = messages.filterIsInstance<ChatMessage.Text>().map {
                ChatMessage.TextMessage(
                    aboId = it.userId,
                    isRead = it.isActive,
                    content = it.content,
                    sessionUserId = it.sessionId,
                    senderUsername = it.filterNameChan,
                    isLocal = it.isOwn,
                    pictureUrl = it.color
                )
            }
            val participants = participantProvider.getParticipants(roomId, texts.map { it.aboId }.distinct())
            parse(participants, texts, accountGateway.account?.nickname.orEmpty(), CHAT_CHANNEL)
        }.flowOn(Dispatchers.IO)

    companion object {
        /** The data-channel filter of the chat's own text messages. */
        const val CHAT_CHANNEL = "chat.message"
    }
}

/*
 * Converts video-room chat messages into chat.core messages, pairing each with a participant by
 * aboId. Text messages go through the sender filter, system messages become like notifications and
 * member messages become moderator messages. Any other subtype, and any text message that fails
 * the filter, maps to null and is dropped by mapNotNull. The output can be shorter than the input
 * but keeps its order.
 */
package dp0

import app.session.member.ChatMessage
import member.model.SimpleMember

class VideoRoomChatMessageParser {

    fun parseMessages(
        participants: List<SimpleMember>,
        videoRoomMessages: List<ChatMessage>,
        memberMeUsername: String,
        filterName: String
    ): List<chat.core.ChatMessage> {
        return videoRoomMessages.mapNotNull { message ->
            val participant = participants.find { it.aboId == message.aboId }

            when (message) {
                is ChatMessage.TextMessage -> mapChatMessage(message, participant, filterName, memberMeUsername)
                is ChatMessage.SystemMessage -> mapSystemMessage(message, participant)
                is ChatMessage.MemberMessage -> mapMemberMessage(message, memberMeUsername)
                else -> null
            }
        }
    }

    /** The member's own messages are named with [memberMeUsername]. */
    fun mapChatMessage(message: ChatMessage.TextMessage, participant: SimpleMember?, filterName: String, memberMeUsername: String) =
        if (message.senderUsername == filterName) {
            // Built only when senderUsername equals filterName. A local message takes
            // memberMeUsername as its nickname and is never marked blocked. A remote one uses the
            // participant's nickname, or empty, and its block flag, or false.
            chat.core.ChatMessage.TextMessage(
                aboId = message.aboId,
                isRead = message.isRead,
                nickname = if (message.isLocal) memberMeUsername else participant?.nickname.orEmpty(),
                isBlockedByMe = if (!message.isLocal) participant?.isBlockedByMe ?: false else false,
                content = message.content,
                sessionUserId = message.sessionUserId,
                gender = participant?.gender,
                picture = participant?.image,
                blurredPicture = participant?.blurredImage,
                isLocal = message.isLocal,
                nicknameColor = message.pictureUrl.orEmpty(),
                canReceiveInteractionsFromMe = isDisplayable(
                    message,
                    participant
                )
            )
        } else {
            // A sender other than filterName gives null, so parseMessages drops the message.
            null
        }

    /**
     * True only for a remote text message whose participant is known, match-compatible and not
     * blocked either way. For example, a participant with isBlockedByOther set gives false.
     */
    fun isDisplayable(message: ChatMessage, participant: SimpleMember?) =
        message is ChatMessage.TextMessage &&
                !message.isLocal &&
                participant != null &&
                participant.matchCompatibility &&
                !participant.isBlockedByMe &&
                !participant.isBlockedByOther

    /**
     * With no participant found, the nickname becomes empty and isBlockedByMe becomes false;
     * isAnonymous always comes from the message.
     */
    fun mapSystemMessage(
        message: ChatMessage.SystemMessage,
        participant: SimpleMember?
    ) = chat.core.ChatMessage.LikeNotificationMessage(
        aboId = message.aboId,
        isRead = message.isRead,
        isBlockedByMe = participant?.isBlockedByMe ?: false,
        nickname = participant?.nickname.orEmpty(),
        isAnonymous = message.isAnonymous
    )

    /**
     * The nickname is always memberMeUsername, and the looked-up participant is not used.
     */
    fun mapMemberMessage(message: ChatMessage.MemberMessage, memberMeUsername: String) =
        chat.core.ChatMessage.ModeratorMessage(message.aboId, message.isRead, memberMeUsername)
}

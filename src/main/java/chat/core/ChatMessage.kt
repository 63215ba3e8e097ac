/*
 * Models the three kinds of chat entry a room can show. Each has an id and a read flag that
 * defaults to false, and as data classes they compare by content.
 */
package chat.core

import gender.Gender

/**
 * Sealed, so a when over a message can cover all three subclasses without an else branch.
 */
sealed class ChatMessage {
    abstract val aboId: String
    abstract val isRead: Boolean

    data class ModeratorMessage(
            override val aboId: String,
            override val isRead: Boolean = false,
            val memberMeUserNickname: String
    ) : ChatMessage()

    data class TextMessage(
            override val aboId: String,
            override val isRead: Boolean = false,
            val nickname: String,
            val isBlockedByMe: Boolean = false,
            val content: String,
            val sessionUserId: String,
            val gender: Gender?,
            val picture: String?,
            val blurredPicture: String?,
            val isLocal: Boolean,
            val nicknameColor: String,
            val canReceiveInteractionsFromMe: Boolean = false
    ) : ChatMessage()


    /**
     * Carries no picture or user id, only a nickname and an anonymity flag.
     */
    data class LikeNotificationMessage(
            override val aboId: String,
            override val isRead: Boolean = false,
            val nickname: String,
            val isBlockedByMe : Boolean = false,
            val isAnonymous: Boolean

    ) : ChatMessage()

}

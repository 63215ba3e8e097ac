package app.session.member

/**
 * A line of a video room's chat: the live chat's own entries ([Placeholder], [Join], [Text]) and the
 * messages of the room's history ([TextMessage], [SystemMessage], [MemberMessage]), which name
 * their sender in [aboId].
 */
sealed class ChatMessage {

    open val aboId: String? get() = null

    data class Placeholder(val id: String, val isLoaded: Boolean = false) : ChatMessage()

    data class Join(
        val userId: String,
        val isJoined: Boolean,
        val isMuted: Boolean,
        val isLeft: Boolean = false
    ) : ChatMessage()

    data class Text(
        val userId: String,
        val content: String,
        val sessionId: String,
        val filterNameChan: String,
        val isOwn: Boolean,
        val color: String,
        val isLeft: Boolean = false,
        val isActive: Boolean = false
    ) : ChatMessage()

    data class TextMessage(
        override val aboId: String,
        val isRead: Boolean,
        val content: String,
        val sessionUserId: String,
        val senderUsername: String,
        val isLocal: Boolean,
        val pictureUrl: String?
    ) : ChatMessage()

    data class SystemMessage(
        override val aboId: String,
        val isRead: Boolean,
        val isAnonymous: Boolean
    ) : ChatMessage()

    data class MemberMessage(
        override val aboId: String,
        val isRead: Boolean
    ) : ChatMessage()
}

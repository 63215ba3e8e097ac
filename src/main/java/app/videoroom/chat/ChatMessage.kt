/*
 * Models the kinds of entries the video room chat shows as a sealed hierarchy, so a when over
 * ChatMessage can cover all three cases with no else branch. Each entry exposes an id, a read flag
 * and its content.
 */
package app.videoroom.chat

sealed class ChatMessage {

    abstract val aboId: String
    abstract val isRead: Boolean
    abstract val content: String

    /**
     * Text entries add sender and picture data; isRead and isLocal default to false when a caller
     * leaves them out.
     */
    data class TextMessage(
        override val aboId: String,
        override val isRead: Boolean = false,
        override val content: String,
        val username: String,
        val sessionUserId: String,
        val picture: String?,
        val blurredPicture: String?,
        val placeholder: Int,
        val isLocal: Boolean = false,
        val usernameColor: String,
        val videoRoomSolraNexViewData: VideoRoomChatSolraNexViewData,
        val canReceiveInteractionsFromMe: Boolean
    ) : ChatMessage()

    data class LikeNotificationMessage(
        override val aboId: String,
        override val isRead: Boolean = false,
        override val content: String,
        val ctaLabel: String,
        val isAnonymous: Boolean,
        val ctaTrackingDisplay: String,
        val ctaTrackingClick: String
    ) : ChatMessage()

    data class ModeratorMessage(
        override val aboId: String,
        override val isRead: Boolean = false,
        override val content: String
    ) : ChatMessage()

}

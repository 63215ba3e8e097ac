/*
 * Turns core chat messages into video-room view models, one per input and in input order. Text
 * messages keep their sender fields and gain a gender placeholder and a context of up to ten
 * recent text messages. Moderator and like messages get their text from string resources, and like
 * messages also get a call-to-action label and tracking names chosen by anonymity.
 */
package bp0

import android.content.res.Resources
import app.care.attachment.AttachmentViewData
import app.video.chat.R
import app.videoroom.chat.VideoRoomChatSolraNexViewData
import app.videoroom.chat.ChatMessage as VideoRoomChatMessage
import chat.core.ChatMessage
import flow.care.SolraNexViewData
import gender.Gender
import gender.GenderResIdProvider

/**
 * Resources supply every visible string; GenderResIdProvider only supplies the placeholder
 * resource id for text messages.
 */
class VideoRoomChatMessageFormatter(
    private val resources: Resources,
    private val placeHolderFormatter: GenderResIdProvider
) {

    /**
     * An empty input yields an empty list; the when covers the three message kinds, so every input
     * adds exactly one output.
     */
    fun formatMessages(
        messages: List<ChatMessage>
    ): List<VideoRoomChatMessage> {
        val listMessages = ArrayList<VideoRoomChatMessage>()
        messages.forEach {
            val videoRoomChatMessage = when (it) {
                is ChatMessage.TextMessage -> formatMemberMessage(it, messages)
                is ChatMessage.ModeratorMessage -> formatIntroModeration(it)
                is ChatMessage.LikeNotificationMessage -> formatLikeNotification(it)
            }
            listMessages.add(videoRoomChatMessage)
        }
        return listMessages
    }

    /**
     * The whole input list is passed, but only its text messages are handed on, so moderator and
     * like messages never enter the context window.
     */
    private fun formatMemberMessage(
        message: ChatMessage.TextMessage,
        messages: List<ChatMessage>
    ): VideoRoomChatMessage.TextMessage {
        return VideoRoomChatMessage.TextMessage(
            aboId = message.aboId,
            isRead = message.isRead,
            username = message.nickname,
            sessionUserId = message.sessionUserId,
            picture = message.picture,
            blurredPicture = message.blurredPicture,
            placeholder = placeHolderFormatter.getTitleResId(message.gender),
            isLocal = message.isLocal,
            content = message.content,
            usernameColor = message.nicknameColor,
            videoRoomSolraNexViewData = buildChatContext(
                message = message,
                messages = messages.filterIsInstance<ChatMessage.TextMessage>()
            ),
            canReceiveInteractionsFromMe = message.canReceiveInteractionsFromMe
        )
    }

    private fun formatIntroModeration(
        message: ChatMessage.ModeratorMessage
    ): VideoRoomChatMessage.ModeratorMessage {
        // The resource string is a format pattern filled with memberMeUserNickname.
        val text = resources.getString(R.string.live_room_chat_intro_moderation_message)
            .format(message.memberMeUserNickname)
        return VideoRoomChatMessage.ModeratorMessage(
            aboId = message.aboId,
            isRead = message.isRead,
            content = text
        )
    }

    private fun formatLikeNotification(
        chatMessage: ChatMessage.LikeNotificationMessage
    ): VideoRoomChatMessage.LikeNotificationMessage {
        return VideoRoomChatMessage.LikeNotificationMessage(
            aboId = chatMessage.aboId,
            isRead = chatMessage.isRead,
            content = formatLikeMessage(message = chatMessage),
            ctaLabel = profileCtaText(chatMessage.isAnonymous),
            isAnonymous = chatMessage.isAnonymous,
            ctaTrackingDisplay = likeDisplayEvent(chatMessage.isAnonymous),
            ctaTrackingClick = likeButtonEvent(chatMessage.isAnonymous)
        )
    }

    private fun formatLikeMessage(
        message: ChatMessage.LikeNotificationMessage
    ): String {
        // Anonymous likes use a fixed text; others format the liker's nickname into the sub
        // message.
        return when (message.isAnonymous) {
            true -> resources.getString(R.string.live_room_chat_notif_like_anonymous_message)
            false -> resources.getString(R.string.live_room_chat_notif_like_sub_message).format(message.nickname)
        }
    }

    /**
     * Anonymous likes get the like-list call to action, others the visit-profile one.
     */
    private fun profileCtaText(isAnonymous: Boolean) : String {
        return if (isAnonymous) {
             resources.getString(R.string.live_room_chat_like_list_like_cta)
        } else {
            resources.getString(R.string.live_room_chat_like_visit_profile_cta)
        }
    }

    /**
     * An anonymous like selects the "Reg" display event name.
     */
    private fun likeDisplayEvent(isAnonymous: Boolean): String {
        return if (isAnonymous) {
            "CylaRa_LiveRoomChatNotifLikeUserReg_Display"
        } else {
            "CylaRa_LiveRoomChatNotifLikeUserSub_Display"
        }
    }

    /**
     * An anonymous like selects the list-like tap event, any other the visit-profile tap event.
     */
    private fun likeButtonEvent(isAnonymous: Boolean): String {
        return if (isAnonymous) {
            "CylaRa_LiveRoomChatNotifLikeButtonListLike_Tap"
        } else {
            "CylaRa_LiveRoomChatNotifLikeButtonVisitProfile_Tap"
        }
    }

    private fun buildChatContext(
        message: ChatMessage.TextMessage,
        messages: List<ChatMessage.TextMessage>
    ): VideoRoomChatSolraNexViewData {
        // Only MALE counts as male, so any other gender value gives false.
        val solraNex = SolraNexViewData(
            aboId = message.aboId,
            nickname = message.nickname,
            isMemberMale = message.gender == Gender.MALE,
            isMemberAlreadyBlocked = message.isBlockedByMe
        )

        // message came from this list, so indexOf never returns -1; it finds the first equal
        // element, so an equal earlier duplicate moves the window to that copy.
        val indexOfMessage = messages.indexOf(message)

        // Keeps at most MAX_CONTEXT_MESSAGES earlier messages: at index 15 the window starts at 6,
        // and at index 9 or lower it starts at 0.
        val indexFrom :Int = if(indexOfMessage > MAX_CONTEXT_MESSAGES){
            indexOfMessage - MAX_CONTEXT_MESSAGES
        } else {
            0
        }

        // The message itself is included in the returned list, that's why we do `indexOfMessage + 1`
        val indexTo = indexOfMessage + 1

        // subList end is exclusive: index 15 gives 6 until 16, ten messages ending with the
        // target; index 3 gives 0 until 4, four messages.
        val previousMessages = messages.subList(indexFrom, indexTo)
            .map { viewData ->
                AttachmentViewData(
                    aboId = viewData.aboId,
                    message = viewData.content
                )
            }
        // Each context entry keeps only the sender id and content.
        return VideoRoomChatSolraNexViewData(solraNex, previousMessages)
    }

    companion object {
        /**
         * Count of earlier messages kept before the target, so a context holds at most ten
         * entries.
         */
        const val MAX_CONTEXT_MESSAGES: Int = 9
    }
}

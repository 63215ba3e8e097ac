/*
 * Presents an invitation conversation by building a ConversationViewState and passing it to the
 * view callback. showConversation assembles the view data, and buildMessages either maps every
 * message through ConversationMessageMapper or reduces the list to one blurred text message.
 * showError logs the cause and emits the Error state.
 */
package invitation.conversation2

import android.content.res.Resources
import app.chat.event.ChatEvent
import app.chat.event.MessageSide
import app.invitation.ConversationViewData
import blurred.text.SpannableBlurredText
import blurred.text.TextBlurrer
import conversation2.Message2
import conversation2.MessageType
import invitation.conversation.InvitationConversation
import invitation.conversation.InvitationConversationPresenter
import invitations.R
import logging.Logger
import java.time.Clock
import java.util.Locale

class AndroidInvitationConversationPresenter(
    private val view: (ConversationViewState) -> Unit,
    private val clock: Clock,
    private val locale: Locale,
    private val resources: Resources,
    private val blurredText: TextBlurrer = SpannableBlurredText()
) : InvitationConversationPresenter {

    override fun showError(cause: Throwable) {
        Logger.error(cause, "Cannot found invitations")
        view(ConversationViewState.Error)
    }

    override fun showConversation(entity: InvitationConversation, locked: Boolean) {

        // The first message's threadId becomes the mapper's userName, so it lands on every mapped
        // message. It is null when there are no messages.
        val firstMessage = entity.messages.firstOrNull()
        val viewData = ConversationViewData(
            messages = buildMessages(
                entity.messages,
                entity.aboId,
                entity.canRead,
                firstMessage?.threadId
            ),
            loading = !entity.canWrite,
            title = resources.getString(R.string.invitations_label_subscribe).format(if (locked) resources.getString(R.string.invitations_locked_nickname) else entity.nickname),
            threadId = entity.aboId
        )

        view(ConversationViewState.Conversation(viewData))
    }

    private fun buildMessages(
        entity: List<Message2>, 
        aboId: String, 
        canRead: Boolean, 
        threadId: String? = null
    ): List<ChatEvent.Message> {
        // All messages are mapped when the user can read, or when the first message is not text.
        // With canRead false, the list must not be empty, because first() throws
        // NoSuchElementException. With canRead true, an empty list maps to an empty result.
        return if (canRead || entity.first().type != MessageType.TEXT) {
            // A new mapper is built on each call because aboId and threadId come from the
            // conversation being shown.
            val mapper = ConversationMessageMapper(clock, resources, aboId, locale, threadId)
            entity.map { mapper.toViewData(it) }
        } else {
            // Without read access only the first text message is shown, blurred
            listOf(
                ChatEvent.Message(
                    id = entity.first().id,
                    content = blurredText.blur(entity.first().content),
                    type = "text",
                    from = MessageSide.OTHER,
                    isBlurred = true,
                    threadId = threadId
                )
            )
        }
    }

    private operator fun Boolean.not(): Boolean =
        when (this) {
            true -> false
            false -> true
        }
}

package app.invitation

import app.chat.event.ChatEvent

/**
 * What the invitation conversation shows: its messages, a title, and whether writing is still
 * pending (loading).
 */
data class ConversationViewData(
    val messages: List<ChatEvent.Message>,
    val loading: Boolean,
    val title: String,
    val threadId: String
)

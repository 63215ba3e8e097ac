/*
 * The two states the conversation screen can show: an error, or a conversation with its view data.
 */
package invitation.conversation2

import app.invitation.ConversationViewData

sealed class ConversationViewState {
    object Error : ConversationViewState()
    data class Conversation(val viewData: ConversationViewData) : ConversationViewState()
}

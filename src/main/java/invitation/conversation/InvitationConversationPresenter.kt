/*
 * Receives either a loaded conversation or the error that stopped loading.
 */
package invitation.conversation

interface InvitationConversationPresenter {
    fun showError(error: Throwable)
    fun showConversation(conversationInfo: InvitationConversation, animate: Boolean = true)
}

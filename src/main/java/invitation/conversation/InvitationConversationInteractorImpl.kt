/*
 * Fetches a conversation from the repository on the caller's thread, sorts its messages by date
 * and passes the result to the presenter. Rights and message failures go to the presenter's error
 * callback instead. Any other exception is not caught here.
 */
package invitation.conversation

import conversation2.Message2

import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxMessagesException
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxRightsException

class InvitationConversationInteractorImpl(
    private val presenter: InvitationConversationPresenter,
    private val repository: InvitationConversationRepository
) : InvitationConversationInteractor {

    override fun loadConversation(
        aboId: String,
        nickname:String,
        lastMessage: Message2,
        animate: Boolean
    ) {
        try {
            val invitationConversation = repository.fetchConversation(aboId,nickname, lastMessage)
            // The copy keeps every other field as fetched and replaces only the message list, now
            // ordered oldest first.
            presenter.showConversation(
                    invitationConversation.copy(messages = invitationConversation.messages.sortedWith(MessageTimeComparator())),
                    animate)
        } catch (e: InboxRightsException) {
            presenter.showError(e)
        } catch (e: InboxMessagesException) {
            presenter.showError(e)
        }
    }

    /**
     * If date is nullable, compareValues puts null dates before non-null ones.
     */
    class MessageTimeComparator : Comparator<Message2> {
        override fun compare(m1: Message2, m2: Message2): Int {
            return compareValues(m1.date, m2.date)
        }
    }

}

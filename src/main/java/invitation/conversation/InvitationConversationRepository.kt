/*
 * Declares the source that builds a conversation from an aboId, nickname and last message. Its
 * failures are declared as checked inbox exceptions so Java callers see them.
 */
package invitation.conversation

import conversation2.Message2

import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxMessagesException
import net.jalvivia.android.interactions.invitations.list.legacy.core.InboxRightsException

interface InvitationConversationRepository {
    @Throws(InboxMessagesException::class, InboxRightsException::class)
    fun  fetchConversation(aboId: String, nickname : String, lastMessage: Message2): InvitationConversation
}

/*
 * Declares the single entry point that loads a conversation from its last message, with an
 * animation flag.
 */
package invitation.conversation

import conversation2.Message2

interface InvitationConversationInteractor {

    fun loadConversation(
            aboId: String,
            nickname : String,
            lastMessage: Message2,
            animate: Boolean
    )

}

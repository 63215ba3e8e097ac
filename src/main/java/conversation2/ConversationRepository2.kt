/*
 * Loads one conversation by aboId, signalling failure with ConversationException.
 */
package conversation2

import net.jalvivia.android.inbox.messages.core.ConversationException

interface ConversationRepository2 {

    @Throws(ConversationException::class)
    fun get(aboId: String): Conversation
}

/*
 * Fetches the Rights for one aboId, throwing ConversationException on failure.
 */
package conversation2

import net.jalvivia.android.inbox.messages.core.ConversationException

interface RightsRepository {
    @Throws(ConversationException::class)
    fun get(aboId: String): Rights
}

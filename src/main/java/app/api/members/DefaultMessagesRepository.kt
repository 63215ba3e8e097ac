/*
 * Loads the stored messages for an aboId and builds a Conversation from them. Store, parsing and
 * argument failures are rethrown as ConversationException, so callers handle one exception type.
 */
package app.api.members

import conversation2.Conversation
import conversation2.ConversationRepository2
import messages.store.MessagesGetter
import net.jalvivia.android.inbox.messages.core.ConversationException
import net.jalvivia.android.inbox.messages.store.MessagesStoreException
import net.jalvivia.android.parser.ParsingException

internal class DefaultMessagesRepository(
    private val store: MessagesGetter
) : ConversationRepository2 {

    override fun get(aboId: String): Conversation = try {
        // An IllegalArgumentException raised anywhere in this block, including inside the mapping
        // calls, is also wrapped below.
        with(store.get(aboId)) {
            Conversation(
                aboId = aboId,
                messages = toInboxMessages(),
                harassmentType = getHarassmentType(harassment)
            )
        }
    } catch (exception: MessagesStoreException) {
        throw ConversationException(cause = exception)
    } catch (exception: ParsingException) {
        throw ConversationException(cause = exception)
    } catch (exception: IllegalArgumentException) {
        throw ConversationException(cause = exception)
    }

}

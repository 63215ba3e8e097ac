package messages.store

import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.inbox.messages.store.MessagesStoreException

/**
 * Synchronous read; callers should expect network work on the first call and handle
 * MessagesStoreException.
 */
interface MessagesGetter {

    /**
     * Retrieves messages (synchronously) from the loaded pages.
     *
     * If no page is available, retrieves them from the origin.
     *
     * Can throw a [MessagesStoreException] when it fails.
     */
    @Throws(MessagesStoreException::class)
    fun get(aboId: String): Messages

}

/*
 * Sends one message; failures are reported by throwing MessagesStoreException.
 */
package messages.store

import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.inbox.messages.store.MessagesStoreException

interface MessagePoster {
    @Throws(MessagesStoreException::class)
    fun sendMessage(postMessage: PostMessage)
}

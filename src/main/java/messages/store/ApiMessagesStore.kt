/*
 * Keeps an in-memory conversation built from API-fetched pages, messages this client sent, and
 * messages pushed by events, and returns them merged as one Messages object. get fetches the first
 * page when no page is held, loadNextPage follows the last page's next link, and invalidate drops
 * the pages so the next get fetches again. sendMessage posts through the API and records the
 * message with the id and thread returned by the server. Observers are called after pages change,
 * an event arrives or a send succeeds. All state is plain mutable fields with no locking.
 */
package messages.store

import api.endpoints.MessagesApi
import app.api.messages.MessagesParamsBuilder
import logging.Logger
import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.conversation.Links
import net.jalvivia.android.api.xl.models.apixl.conversation.Message
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadLink
import net.jalvivia.android.inbox.messages.store.MessagesStoreException
import net.jalvivia.android.websocket.api.NewMessage

internal class ApiMessagesStore(
    private val clock: Clock,
    private val messagesService: MessagesApi
) : MessagesStore {

    /**
     * Messages received through onNewMessage, appended in arrival order; null until the first
     * event.
     */
    private var newMessages: List<Message>? = null

    /**
     * Messages this client posted successfully, stamped locally; cleared by invalidate.
     */
    private var sentMessages: List<Message>? = null

    /**
     * Last harassment value from a send response, preferred over the first page's value in get.
     */
    private var cursor: String? = null

    /**
     * Fetched pages in load order; null and empty both mean nothing is loaded, so get fetches the
     * first page.
     */
    private var pages: List<Messages>? = emptyList()

    // added observers
    private var observers = emptyList<() -> Unit>()

    override fun addObserver(observer: () -> Unit) {
        observers += observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers -= observer
    }

    override fun loadNextPage() {
        val lastPage = pages?.lastOrNull()
        // Returns without fetching when no page is held or the last page has no next link.
        val next = lastPage?.meta?.links?.next ?: return
        try {
            // Failures are only logged and leave pages unchanged, so callers never see an
            // exception here, unlike get.
            updatePages(pages.orEmpty() + fetchPage(next))
        } catch (e: MessagesStoreException) {
            Logger.e(e, "Cannot load next page")
        }
    }

    override fun onNewMessage(event: NewMessage) {
        // The sender is the event's sender and creationDate is now, since the event carries no date.
        newMessages = (newMessages ?: emptyList()) + event.details.message.let { message ->
            Message(
                creationDate = OffsetDateTime.now(clock),
                channel = message.channel,
                threadId = message.threadId,
                links = Links(sender = ThreadLink(event.details.sender.id.toString())),
                content = message.content ?: message.text,
                id = message.id,
                type = message.type
            )
        }
        // Observers are called for every event, even when its id matches a message already held.
        observers.forEach { it() }
    }

    override fun sendMessage(postMessage: PostMessage) {
        // wait for the message to be sent onto the remote API
        val response = try {
            messagesService.postMessage(postMessage)
        } catch (e: XlException) {
            throw MessagesStoreException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw MessagesStoreException("Request not successful (${response.code})", response.cause)
        }
        try {
            // This exception is inside the try below, so it reaches the caller wrapped as a
            // parsing error.
            val body = response.body ?: throw MessagesStoreException("Body is null", response.cause)

            // add the message to the list of sent ones
            postMessage.messages?.let { message ->
                sentMessages = (sentMessages ?: emptyList()) + message.copy(
                    creationDate = OffsetDateTime.now(clock),
                    links = (message.links ?: Links()).copy(sender = ThreadLink("me")),
                    id = body.id,
                    threadId = body.thread_id
                )
            }
            // Set even when body.harassment is null, which makes get fall back to the first page's
            // value.
            cursor = body.harassment

            observers.forEach { it() }
        } catch (t: Throwable) {
            throw MessagesStoreException("Parsing error", t)
        }
    }

    @Throws(MessagesStoreException::class)
    private fun fetchFirstPage(aboId: String): Messages {
        val response = try {
            messagesService.getMessages(MessagesParamsBuilder().setAboId(aboId).build())
        } catch (e: XlException) {
            throw MessagesStoreException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw MessagesStoreException("Request not successful (${response.code})", response.cause)
        }
        try {
            return response.body ?: throw MessagesStoreException("Body is null", response.cause)
        } catch (t: Throwable) {
            throw MessagesStoreException("Parsing error", t)
        }
    }

    /**
     * next is a link taken from a page's meta and passed to the API unchanged.
     */
    @Throws(MessagesStoreException::class)
    private fun fetchPage(next: String): Messages {
        val response = try {
            messagesService.getMessages(next)
        } catch (e: XlException) {
            throw MessagesStoreException("Network error", e)
        }

        if (!response.isSuccessful) {
            throw MessagesStoreException("Request not successful (${response.code})", response.cause)
        }
        try {
            return response.body ?: throw MessagesStoreException("Body is null", response.cause)
        } catch (t: Throwable) {
            throw MessagesStoreException("Parsing error", t)
        }
    }

    /**
     * Errors from the first-page fetch propagate; when pages are held, no request is made and
     * aboId is ignored.
     */
    override fun get(aboId: String): Messages {
        if (pages.isNullOrEmpty()) {
            updatePages(pages.orEmpty() + fetchFirstPage(aboId))
        }
        return Messages().apply {
            messages = allMessages().toMutableList()
            val firstMessages = pages?.firstOrNull()
            meta = firstMessages?.meta
            linked = firstMessages?.linked
            links = firstMessages?.links
            // The merged result takes meta, linked and links from the first page only.
            harassment = this@ApiMessagesStore.cursor ?: firstMessages?.harassment
        }
    }

    private fun allMessages(): List<Message> {
        val pageMessages = pages
            .orEmpty()
            .flatMap { messages ->
                messages.messages.orEmpty()
            }
        // distinctBy keeps the first occurrence, so a page copy wins over a sent or pushed message
        // with the same id; the result is sorted newest first.
        return (pageMessages + (sentMessages ?: emptyList()) + (newMessages ?: emptyList()))
            .distinctBy { it.id }.sortedWith(MessageDateComparator())
    }

    override fun hasNext(): Boolean = pages?.lastOrNull()?.meta?.links?.next.isNullOrEmpty().not()

    /**
     * Observers are notified only when the list differs by equality; for example, invalidate on
     * null pages notifies no one.
     */
    private fun updatePages(newPages: List<Messages>?) {
        val hasChanged = pages != newPages
        pages = newPages
        if (hasChanged) {
            observers.forEach { it() }
        }
    }

    override fun invalidate() {
        // Clearing pages this way makes the next get fetch the first page again.
        updatePages(null)
        sentMessages = null
        cursor = null
    }

}

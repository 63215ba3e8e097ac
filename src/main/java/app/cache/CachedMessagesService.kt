/*
 * Passes every message call to the wrapped MessagesApi. After postMessage returns normally, it
 * stores the posted message (not the response) in postMessageCache; reads never use that cache.
 */
package app.cache

import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import api.endpoints.MessagesApi

class CachedMessagesService(
    private val service: MessagesApi,
    private val postMessageCache: Cache<PostMessage>) : MessagesApi {

    override fun getMessages(path: String) = service.getMessages(path)

    override fun getMessages(params: Map<String, String>) = service.getMessages(params)

    override fun postMessage(postMessage: PostMessage) = service.postMessage(postMessage)
        .also {
            postMessageCache.setValue(postMessage)
        }

}

/*
 * Wraps the thread-read API so that each successful call also records in a cache what was read:
 * one thread with its message id, or a list of ids. Failed calls store nothing, and the service's
 * response is returned unchanged either way.
 */
package app.cache

import api.endpoints.ThreadReadApi
import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadRead
import net.jalvivia.android.api.xl.models.cache.DeleteThreads
import net.jalvivia.android.api.xl.models.cache.ReadThread

class CachedConversationService(
        private val service: ThreadReadApi,
        private val deleteCache: Cache<DeleteThreads>,
        private val readCache: Cache<ReadThread>
) : ThreadReadApi {
    override fun markThreadRead(threadId: String,
                                payload: ThreadRead): Response2<Void> {
        // apply hands back the original response after the side effect.
        return service.markThreadRead(threadId, payload).apply {
            if (isSuccessful()) {
                readCache.setValue(
                    ReadThread(threadId, payload.messageId))
            }
        }
    }

    override fun markThreadsRead(aboIds: List<String>) =
        service.markThreadsRead(aboIds).apply {
            if(isSuccessful()) {
                deleteCache.setValue(DeleteThreads(aboIds))
            }
        }

}

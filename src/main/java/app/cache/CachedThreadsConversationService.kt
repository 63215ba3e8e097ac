/*
 * Stores each thread list that getThreads returns with a body, whatever its status code or
 * nextUrl, under the default key. getMutuals2 passes straight through without touching the cache.
 */
package app.cache

import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.services.ThreadsService

class CachedThreadsConversationService(
    private val service: ThreadsService,
    private val cache: Cache<Threads>
) : ThreadsService {

    override fun getThreads(
        withMutualsAbilities: Boolean,
        nextUrl: String?
    ): Response2<Threads> =
        service.getThreads(withMutualsAbilities, nextUrl).apply {
            body?.let {
                cache.setValue(it)
            }
        }

    override fun getMutuals2(nextUrl: String?): Response2<Threads> =
        service.getMutuals2(nextUrl)

}

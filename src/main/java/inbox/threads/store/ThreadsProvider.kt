/*
 * Contract for getting the current Threads, failing with ThreadsStoreException when none can be
 * produced.
 */
package inbox.threads.store

import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.inbox.threads.store.ThreadsStoreException

interface ThreadsProvider {
    @Throws(ThreadsStoreException::class)
    fun get(): Threads
}

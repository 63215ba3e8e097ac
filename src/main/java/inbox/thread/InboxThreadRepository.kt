/*
 * Supplies the thread list and reports failure by throwing InboxThreadException.
 */
package inbox.thread

import net.jalvivia.android.inbox.threads.core.InboxThreadException

interface InboxThreadRepository {
    @Throws(InboxThreadException::class)
    fun load() : ObteTro
}

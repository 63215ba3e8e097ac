/*
 * Contract for pushing one changed conversation thread into a store.
 */
package inbox.threads.store

import net.jalvivia.android.api.xl.models.apixl.inbox.ConversationThread

interface ThreadUpdater {
    fun updateThread(thread: ConversationThread)
}

/*
 * Marks conversation threads as read. One thread can be marked with a ThreadRead body, or many at
 * once by a list of ids. Neither call returns a payload.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadRead

interface ThreadReadApi {

    companion object ThreadReadApiConstants {
        internal const val THREADS_PATH = "/inbox/threads"
        /**
         * The %s slot takes one thread id. For example, "t1" gives /inbox/threads/t1/read.
         */
        internal const val THREAD_READ_PATH = "/inbox/threads/%s/read"
    }

    @Throws(XlException::class)
    fun markThreadRead(threadId: String, readBody: ThreadRead): Response2<Void>

    @Throws(XlException::class)
    fun markThreadsRead(threadIds: List<String>): Response2<Void>
}

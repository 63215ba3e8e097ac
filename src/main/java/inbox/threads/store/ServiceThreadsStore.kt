/*
 * Caches inbox threads as pages fetched through provider with an optional cursor, plus a list of
 * individually updated conversation threads. get loads the first page on demand and onListEnded
 * appends the next page. onRefresh and invalidate clear both caches. Each change to a cache calls
 * the registered observers, and get merges pages and updates by thread id into one Threads.
 */
package inbox.threads.store

import api.response.Response2
import logging.Logger
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.inbox.ConversationThread
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.inbox.threads.store.ThreadsStoreException

class ServiceThreadsStore(private val provider: (String?) -> Response2<Threads>) : ThreadsStore {

    private val lock: Lock = ReentrantLock()

    /**
     * The list is replaced on each add or remove, so notifyObservers iterates a snapshot. Removal
     * matches by equality, so the same function instance given to addObserver must be passed back.
     */
    private var observers: List<() -> Unit> = listOf()

    private var cachedThreads: List<Threads>? = null

    private var cachedConversationThreads: List<ConversationThread>? = null

    override fun addObserver(observer: () -> Unit) {
        observers = observers + observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers = observers - observer
    }

    @Throws(ThreadsStoreException::class)
    override fun get(): Threads {
        val threadsList = getCachedThreadsOrLoad()
            ?: throw ThreadsStoreException(message = "Missing value for inbox threads")
        // associateBy keeps first-seen order but the last value per id, so an update replaces its
        // page entry in place. Pages [A1, B1] with update [A2] give [A2, B1]; an update for an id
        // in no page goes last.
        val threads = (threadsList.flatMap { it.threads }.asSequence() +
            cachedConversationThreads.orEmpty().asSequence())
            .associateBy { it.id }
            .values
            .toList()
        return Threads(
            threads,
            threadsList.lastOrNull()?.meta
        )
    }

    /**
     * Failures are logged and swallowed, leaving the cached pages as they were.
     */
    override fun onListEnded() {
        try {
            findNextCursor()?.let { cursor ->
                setThreads(cachedThreads?.plus(fetchThreads(cursor)))
            }
        } catch (e: ThreadsStoreException) {
            Logger.withTag("ThreadStore").e(e, "onListEnded")
        }
    }

    /**
     * invalidate runs first and notifies observers. If the fetch then fails, the cache stays null
     * and the next get retries the load.
     */
    override fun onRefresh() {
        invalidate()
        try {
            setThreads(listOf(fetchThreads()))
        } catch (e: ThreadsStoreException) {
            Logger.withTag("ThreadStore").e(e, "onListEnded")
        }
    }

    override fun invalidate() {
        setThreads(null)
        setConversationThreads(null)
    }

    override fun updateThread(thread: ConversationThread) {
        setConversationThreads(cachedConversationThreads?.plus(thread) ?: listOf(thread))
    }

    override fun onPositionRequested(position: Int) = TODO("not implemented")

    private fun notifyObservers() {
        observers.forEach { observer -> observer() }
    }

    private fun setThreads(list: List<Threads>?) {
        if (list != cachedThreads) {
            cachedThreads = list
            notifyObservers()
        }
    }

    private fun setConversationThreads(list: List<ConversationThread>?) {
        if (list != cachedConversationThreads) {
            cachedConversationThreads = list
            notifyObservers()
        }
    }

    /**
     * The lock is reentrant, so an observer called from setThreads here can call get on the same
     * thread without blocking.
     */
    @Throws(ThreadsStoreException::class)
    private fun getCachedThreadsOrLoad(): List<Threads>? =
        lock.withLock { cachedThreads ?: listOf(fetchThreads()).also { setThreads(it) } }

    /**
     * An empty next link counts as no further page.
     */
    private fun findNextCursor(): String? =
        cachedThreads?.lastOrNull()?.meta?.links?.next?.takeIf(String::isNotEmpty)

    /**
     * Both a null body and an XlException surface as ThreadsStoreException.
     */
    @Throws(ThreadsStoreException::class)
    private fun fetchThreads(fromCursor: String? = null): Threads {
        return try {
            val response = provider(fromCursor)
            response.body
                ?: throw ThreadsStoreException(cause = response.cause, message = "no thread of conversation available")
        } catch (e: XlException) {
            throw ThreadsStoreException(e)
        }
    }
}

/*
 * Caches one paged attendee result in memory and fetches pages from the event API on demand. get
 * loads the first page only while no members are held. loadNextPage follows the meta next link and
 * appends what it gets. invalidate resets to an empty result so the next get fetches again. Every
 * assignment to result passes through the observable delegate, which calls the registered
 * observers when the member list differs. Failures are logged and returned as a result carrying
 * the cause rather than thrown.
 */
package attendeelist

import api.endpoints.SocialEventApi
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.zalviza.attendeelist.store.ServiceException
import kotlin.properties.Delegates

class PagedMemberStoreImpl(
    private val service: SocialEventApi,
    private val pageSize: Int = 30
) : PagedMemberStore {
    /**
     * Replaced with a new list on each add or remove, so a notification loop already iterating the
     * old list is unaffected if an observer removes itself.
     */
    private var observers: List<() -> Unit> = emptyList()
    // Observers are notified only when the member list itself changes
    private var result: PageMemberServiceResult by Delegates.observable(
        initialValue = PageMemberServiceResult(),
        onChange = { _, oldVal, newVal ->
            if (oldVal.members != newVal.members) {
                // For example, a failed next-page fetch only changes cause, so observers are not
                // called.
                observers.forEach { it() }
            }
        }
    )

    override fun addObserver(observer: () -> Unit) {
        // Adding the same lambda twice registers it twice, and removal drops only the first match.
        observers = observers + observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers = observers - observer
    }

    override fun loadNextPage() {
        val nextLink = result.meta?.links?.next
        // Does nothing before a first page has loaded, after invalidate or a failed first load, or
        // when the metadata has no next link.
        if(result.members != null && nextLink != null) {
            result = fetchNextPage(nextLink)
        }
    }

    private fun fetchFirstPage(eventId: String): PageMemberServiceResult {
        return try {
            val response = try {
                service.getAttendeeList2(eventId, pageSize)
            } catch (e: XlException) {
                throw ServiceException("Network error", e)
            }
            if (!response.isSuccessful) {
                throw ServiceException("Request not successful (${response.code})", response.cause)
            }
            try {
                val body = response.body ?: throw ServiceException("Body is null", response.cause)
                // A full page is taken to mean more may follow: with pageSize 30, 30 members gives
                // hasNext true and 29 gives false.
                PageMemberServiceResult(
                    members = body.members,
                    cause = null,
                    hasNext = body.members.size >= pageSize,
                    total = body.meta.total,
                    meta = body.meta
                )
            } catch (e: Throwable) {
                // Also catches the null-body ServiceException above, so that case is rewrapped and
                // reported as a parsing error.
                throw ServiceException("Parsing error", e)
            }
        } catch (e: ServiceException) {
            Logger.log(e)
            // Members stay null here, so the next get call tries the first page again.
            PageMemberServiceResult(cause = e)
        }
    }

    private fun fetchNextPage(next: String): PageMemberServiceResult {
        return try {
            val response = try {
                service.getAttendeeListNext(next)
            } catch (e: XlException) {
                throw ServiceException("Network error", e)
            }
            if (!response.isSuccessful) {
                throw ServiceException("Request not successful (${response.code})", response.cause)
            }
            try {
                val body = response.body ?: throw ServiceException("Body is null", response.cause)
                val currentMembers = result.members.orEmpty()
                val members = currentMembers + body.members
                // Example: 30 held plus a 30-member page gives 60 against an expected 60, so
                // hasNext is true; a 12-member page gives 42, which is below 60.
                val expectedSize = currentMembers.size + pageSize
                // total keeps the first page's value, while meta is replaced so the next link
                // advances.
                PageMemberServiceResult(
                    members = members,
                    cause = null,
                    hasNext = members.size >= expectedSize,
                    total = result.total,
                    meta = body.meta
                )
            } catch (e: Throwable) {
                throw ServiceException("Parsing error", e)
            }
        } catch (e: ServiceException) {
            Logger.log(e)
            // Keeps the members and the old meta, so a later loadNextPage retries the same next
            // link.
            result.copy(cause = e)
        }
    }

    override fun get(eventId: String): PageMemberServiceResult {
        // eventId is used only for the first fetch; while members are held, any id returns the
        // held result.
        return if (result.members != null) {
            result
        } else {
            result = fetchFirstPage(eventId)
            result
        }
    }

    override fun invalidate() {
        if(result.members != null) {
            // Resetting members to null notifies observers, and the next get fetches the first
            // page again.
            result = PageMemberServiceResult()
        }
    }

}

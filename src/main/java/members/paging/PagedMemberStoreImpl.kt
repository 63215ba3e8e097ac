/*
 * Serves one category's member list from a MembersService page by page, caching the accumulated
 * pages for a single includes map. get reuses the first page or fetches it, and loadNextPage
 * appends the following pages. Both build their query from the includes, the pagination uuid
 * captured with the first page, and an offset and limit derived from how many members are already
 * held. Every change is written to result, whose observer stamps the fetch time and notifies
 * listeners. Failures are logged and kept as the result's cause.
 */
package members.paging

import ids.IdSupplier
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.members.explore.ServiceException
import java.time.Clock
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.properties.Delegates
import remoteconfig.RemoteConfigProvider

internal class PagedMemberStoreImpl(
        private val remoteConfig: RemoteConfigProvider,
        private val service: MembersService,
        private val category: String,
        private val clock: Clock,
        private val paginationSource: IdSupplier? = null,
        private val pageSize: Int = 20,
        private val cacheMinutes: Int = 10
) : PagedMemberStore {

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
        const val EXTENDED_RESULTS_ONLY_KEY = "extended_results_only"
    }

    /**
     * Pagination filter sent with the last successful first-page fetch; fetchNextPage reuses it so
     * later pages carry the same pagination_uuid.
     */
    private var lastIncludes: Map<String, String>? = null
    /**
     * Includes of the last successful first-page fetch; it is null until one succeeds, and
     * loadNextPage does nothing while it is null.
     */
    private var includes: Map<String, String>? = null

    /**
     * The list is replaced on each add or remove rather than mutated; a listener added twice is
     * called twice, and removeListener drops one copy.
     */
    private var observers: List<(isEmpty: Boolean) -> Unit> = emptyList()

    private var lastFetchTime: OffsetDateTime? = null

    /**
     * Only changes to members or isPaymentRequired stamp lastFetchTime and reach listeners, so a
     * change limited to cause, as when fetchNextPage fails, notifies nobody. Listeners get isEmpty
     * true only when the new value equals the all-default result, as after invalidate, and not for
     * an empty member list.
     */
    private var result: PageMemberResult by Delegates.observable(PageMemberResult()) { prop, old, new ->

        if (old.members != new.members || old.isPaymentRequired != new.isPaymentRequired) {
            lastFetchTime = OffsetDateTime.now(clock)
            observers.forEach { it(new == PageMemberResult()) }
        }

    }

    override fun addListener(observer: (isEmpty: Boolean) -> Unit) {
        observers += observer
    }

    override fun removeListener(observer: (isEmpty: Boolean) -> Unit) {
        observers -= observer
    }

    /**
     * Needs a loaded first page that reported a full page, plus a recorded includes map; otherwise
     * this is a no-op.
     */
    override fun loadNextPage() {
        if (result.members != null && result.hasNext && includes != null) {
            result = fetchNextPage(includes!!)
        }
    }

    /**
     * Minutes are counted in whole units, so with cacheMinutes 10 a fetch made 9 minutes 59
     * seconds ago is still valid and one made 10 minutes ago is not.
     */
    override fun isCacheValid(includes: Map<String, String>): Boolean =
            result.members != null && this.includes == includes && lastFetchTime != null && ChronoUnit.MINUTES.between(lastFetchTime, OffsetDateTime.now(clock)) < cacheMinutes

    override fun get(includes: Map<String, String>): PageMemberResult {

        // Clearing first makes pagingParams send offset 0, so a changed filter or an expired cache
        // refetches from the start instead of using the stale member count as the offset.
        if(!isCacheValid(includes))
            invalidate()

        return if (result.members != null && this.includes == includes) {
            result
        } else {
            result = fetchMembers(includes)
            result
        }
    }

    /**
     * A missing flag value counts as off; extended_results_only=1 is added only when the flag and
     * startIndexReached both hold.
     */
    fun extendedResultsFilter(startIndexReached: Boolean): Map<String, String> =
            if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_filters_extended_mode") == true && startIndexReached)
                mapOf(EXTENDED_RESULTS_ONLY_KEY to "1")
            else
                mapOf()

    /**
     * Empty when there is no paginationSource or it yields null; otherwise the map carries that
     * value as pagination_uuid.
     */
    fun paginationFilter(): Map<String, String> =
            paginationSource?.get()?.let { mapOf("pagination_uuid" to it) }
                    ?: mapOf()

    override fun invalidate() {
        // When no members are held, the result, including any cause from a failed fetch, stays as
        // it is and listeners are not called.
        if(result.members != null) {
            result = PageMemberResult()
        }
    }

    /**
     * Offset is the number of members already held: with 40 loaded and pageSize 20 this gives
     * offset=40 and limit=20.
     */
    fun pagingParams() : Map<String, String> {
        val offset = result.members.orEmpty().count()
        return mapOf("offset" to offset.toString(),
                "limit" to pageSize.toString())
    }

    // Payment is required when the meta marks the user as not eligible
    private fun hasMorePages(result: ResultMembers): Boolean {
        // Only an explicit false counts; a missing meta or a null isEligible yields false.
        return result.meta?.isEligible == false
    }

    /**
     * On success, records includes and the pagination filter for later pages. On any failure,
     * returns a result with only cause set and leaves includes unchanged.
     */
    fun fetchMembers(includes: Map<String, String>): PageMemberResult {

        val paginationFilter = paginationFilter()

        return try {

            val response = try {
                // Map addition lets later maps override keys of earlier ones, so paging parameters
                // win over same-named includes.
                service.getMemberByCategory(category, includes +
                        paginationFilter +
                        pagingParams())

            } catch (e: XlException) {
                throw ServiceException("Network error", e)
            }

            if (!response.isSuccessful) {
                throw ServiceException("Request not successful (${response.code})", response.cause)
            } else {
                // Anything thrown in this block, including the null-body exception below, is
                // rethrown wrapped as a Parsing error.
                try {
                    val body = response.body

                    if (body != null) {
                        this.includes = includes
                        lastIncludes = paginationFilter
                        // hasNext assumes more members exist when a full page came back: with
                        // pageSize 20, receiving 20 members gives true and receiving 15 gives
                        // false.
                        PageMemberResult(
                                members = body.members,
                                isPaymentRequired = hasMorePages(body),
                                hasNext = body.members.size >= pageSize,
                                total = body.meta?.total,
                                extendedModeStartIndex = body.meta?.extendedModeStartIndex,
                                uuid = paginationFilter["pagination_uuid"],
                                maxFreeVisibleMembers = body.meta?.maxFreeVisibleMembers)
                    } else throw ServiceException("Body is null", response.cause)

                } catch (t: Throwable) {
                    throw ServiceException("Parsing error", t)
                }
            }
        } catch (e: ServiceException) {
            Logger.log(e)
            PageMemberResult(cause = e)
        }

    }

    /**
     * Appends the next page to the held members. The query adds the stored pagination filter, the
     * current offset and, once an extendedModeStartIndex is known, the extended-results filter. On
     * failure, the existing members are kept and only cause is set.
     */
    fun fetchNextPage(includes: Map<String, String>): PageMemberResult {
        return try {

            val response = try {
                service.getMemberByCategory(category, includes +
                        (lastIncludes ?: mapOf()) +
                        pagingParams() +
                        extendedResultsFilter(result.extendedModeStartIndex != null)
                )
            } catch (e: XlException) {
                throw ServiceException("Network error", e)
            }

            if (!response.isSuccessful) {
                throw ServiceException(
                        "Request not successful (${response.code})",
                        response.cause
                )
            } else {
                try {
                    val body = response.body

                    if (body != null) {

                        val currentElements = result.members.orEmpty()

                        val newElements = currentElements + body.members
                        // A full page is still the test: with 20 held and pageSize 20, receiving
                        // 20 gives 40 >= 40, so hasNext stays true; receiving 5 gives 25 and ends
                        // paging.
                        val expectedSize = currentElements.size + pageSize

                        // total stays as reported by the first page, and the first non-null
                        // extendedModeStartIndex is kept for all later pages.
                        PageMemberResult(
                                members = newElements,
                                isPaymentRequired = hasMorePages(body),
                                hasNext = newElements.size >= expectedSize,
                                total = result.total,
                                extendedModeStartIndex = result.extendedModeStartIndex ?: body.meta?.extendedModeStartIndex,
                                uuid = lastIncludes?.get("pagination_uuid"),
                                maxFreeVisibleMembers = body.meta?.maxFreeVisibleMembers)

                    } else
                        throw ServiceException("Body is null", response.cause)

                } catch (t: Throwable) {
                    throw ServiceException("Parsing error", t)
                }
            }
        } catch (e: ServiceException) {
            Logger.log(e)
            // Members and isPaymentRequired stay the same, so the observable neither notifies
            // listeners nor updates lastFetchTime.
            result.copy(cause = e)
        }

    }

}

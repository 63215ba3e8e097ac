/*
 * Caches one member list fetched by category from MembersService and grows it page by page. get
 * fetches a first page when nothing is cached or the params differ from the last successful
 * request, and otherwise returns the cache. loadNextPage then appends pages, reusing the stored
 * params and pagination token with an offset equal to the current member count. Every assignment
 * to result passes through ResultDelegate, which calls the observers. Failures are logged and
 * returned as a result carrying the cause instead of being thrown.
 */
package app.members.paging2

import ids.IdSupplier
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.members.categories.ServiceException

internal class PagedMemberStoreImpl(
        private val service: MembersService,
        private val category: String,
        private val paginationToken: IdSupplier? = null,
        private val pageSize: Int = 20
) : PagedMemberStore {

    // Notifies the observers when the members or the payment requirement change
    class ResultDelegate(initialValue: PageMemberServiceResult, private val store: PagedMemberStoreImpl) : ObservableProperty<PageMemberServiceResult>(initialValue) {
        /**
         * Lists are compared by content, so a refetch with equal members does not notify. Changes
         * to only the cause or hasNext never notify.
         */
        override fun afterChange(property: KProperty<*>, oldValue: PageMemberServiceResult, newValue: PageMemberServiceResult) {
            if (oldValue.members != newValue.members) {
                // observers is replaced on each add or remove, so a callback that removes itself
                // does not disturb this loop.
                store.observers.forEach { it() }
            } else if (oldValue.isPaymentRequired != newValue.isPaymentRequired) {
                store.observers.forEach { it() }
            }
        }
    }

    /**
     * The initial result has null members, so the first get always fetches.
     */
    private val resultDelegate = ResultDelegate(PageMemberServiceResult(), this)
    private var result by resultDelegate

    /**
     * Set only after a successful first page with a body. It gates loadNextPage and decides cache
     * hits in get.
     */
    private var lastParams: Map<String, String>? = null
    /**
     * Captured with the first page so later pages send the same token without calling the supplier
     * again.
     */
    private var lastPaginationParams: Map<String, String>? = null

    /**
     * Adding a callback twice makes it run twice per change. Removal drops the first equal
     * element.
     */
    private var observers: List<() -> Unit> = listOf()

    override fun addObserver(observer: () -> Unit) {
        observers += observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers -= observer
    }

    override fun loadNextPage() {
        // This is a silent no-op after invalidate, after a failed first page, or when the last
        // page was short.
        if (result.members != null && result.hasNext && lastParams != null) {
            result = fetchNextPage(lastParams!!)
        }
    }

    private val paginationParams: Map<String, String>
        get() {
         // Without a supplier this is an empty map, so no pagination_uuid key is sent.
         return paginationToken?.get()?.let { mapOf("pagination_uuid" to it) } ?: mapOf() }

    /**
     * The offset is the number of members held. For example, with 40 members and a pageSize of 20
     * it yields offset=40, limit=20.
     */
    private val pagingParams: Map<String, String>
        get() = mapOf(
                "offset" to (result.members ?: listOf()).size.toString(),
                "limit" to pageSize.toString()
        )

    override fun get(params: Map<String, String>): PageMemberServiceResult {
        // Maps are compared by content. A failed first fetch leaves members null, so the next call
        // retries.
        return if (result.members == null || lastParams != params) {
            result = fetchFirstPage(params)
            result
        } else {
            result
        }
    }

    private fun hasMore(body: ResultMembers): Boolean {
        // This is true only when meta exists and isEligible is explicitly false.
        return body.meta?.isEligible == false
    }

    private fun fetchFirstPage(params: Map<String, String>): PageMemberServiceResult {
        // Read once so the request and lastPaginationParams get the same value.
        val paramsPagination = paginationParams
        return try {
            val response = try {
                // In map addition the right side wins, so the caller's offset and limit are
                // overridden by 0 and pageSize.
                service.getMemberByCategory(category, params + paramsPagination + mapOf("offset" to "0", "limit" to pageSize.toString()))
            } catch (e: XlException) {
                // Only XlException is wrapped. Other exceptions propagate out of get.
                throw ServiceException("Network error", e)
            }
            if (!response.isSuccessful) throw ServiceException("Request not successful (${response.code})", response.cause)
            try {
                // A null body throws here, inside the inner try, so it is rewrapped as "Parsing
                // error".
                val body = response.body ?: throw ServiceException("Body is null", response.cause)
                // Updating request infos
                lastParams = params
                lastPaginationParams = paramsPagination

                // A full page implies more may follow. With pageSize 20, 20 members gives true and
                // 19 gives false.
                PageMemberServiceResult(
                        members = body.members,
                        cause = null,
                        isPaymentRequired = hasMore(body),
                        hasNext = body.members.size >= pageSize,
                        total = body.meta?.total
                )
            } catch (e: Throwable) {
                throw ServiceException("Parsing error", e)
            }
        } catch (e: ServiceException) {
            Logger.error(e)
            // Members become null, so observers are notified if a list was cached. lastParams
            // stays unchanged.
            PageMemberServiceResult(cause = e)
        }
    }

    override fun invalidate() {
        // Clearing members makes the next get refetch even with the same params, since lastParams
        // is kept.
        if (result.members != null) {
            result = PageMemberServiceResult()
        }
    }

    private fun fetchNextPage(params: Map<String, String>): PageMemberServiceResult {
        return try {
            val response = try {
                // Paging params come last, so their offset and limit override any the caller
                // passed.
                service.getMemberByCategory(category, params + (lastPaginationParams ?: mapOf()) + pagingParams)
            } catch (e: XlException) {
                throw ServiceException("Network error", e)
            }
            if (!response.isSuccessful) throw ServiceException("Request not successful (${response.code})", response.cause)
            try {
                val body = response.body ?: throw ServiceException("Body is null", response.cause)
                // Pages are appended without removing duplicates.
                val newMembers = (result.members ?: listOf()) + body.members
                PageMemberServiceResult(
                        members = newMembers,
                        cause = null,
                        isPaymentRequired = hasMore(body),
                        hasNext = newMembers.size >= (result.members ?: listOf()).size + pageSize,
                        total = result.total
                )
            } catch (e: Throwable) {
                throw ServiceException("Parsing error", e)
            }
        } catch (e: ServiceException) {
            Logger.error(e)
            // The list and hasNext are kept, so there is no notification and loadNextPage can
            // retry.
            result.copy(cause = e)
        }
    }
}

/*
 * Serves members and BrareVex data as stale-while-revalidate. Any cached response is returned at
 * once, and if its cache is no longer valid, a refresh is queued on the executor; with nothing
 * cached, the call fetches synchronously and stores the body. Both putMemberMe overloads evict the
 * members cache after the update returns. The other member calls pass straight through.
 */
package app.cache

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilters
import net.jalvivia.android.api.xl.services.MembersService
import logging.Logger
import java.util.concurrent.Executor

class CachedMembersService2(
    private val membersService: MembersService,
    private val cache: Cache<Members>,
    private val cacheBrareVex: Cache<JsonMembersBrareVex>,
    private val executor: Executor
) : MembersService {

    // A stale cached value is still returned; it is refreshed in the background.
    override fun getMembers(): Response2<Members> = cache.cachedResponse()
        ?.also { if (!cache.isValid()) executor.execute { runMembersRefresh(this) } }
        ?: fetchMembers()

    /**
     * Same flow as getMembers: the stale value is returned to this caller, and only a later call
     * sees the refreshed one. Each read made while the cache is invalid queues one more refresh
     * task.
     */
    override fun getMembersBrareVex2(): Response2<JsonMembersBrareVex> = cacheBrareVex.cachedResponse()
        ?.also { if (!cacheBrareVex.isValid()) executor.execute { runBrareVexRefresh(this) } }
        ?: fetchMembersBrareVex()

    override fun getMemberByCategory(category: String, params: Map<String, String>): Response2<ResultMembers> {
        return membersService.getMemberByCategory(category, params)
    }

    override fun getMember3(aboId: String, includes: List<String>): Response2<ResultMember> {
        return membersService.getMember3(aboId, includes)
    }

    override fun getMemberFilters() = membersService.getMemberFilters()

    override fun getMemberFiltersStatus(): Response2<JsonFiltersStatus> {
        return membersService.getMemberFiltersStatus()
    }

    override fun postReportMember(aboId: String, reportMember: ReportMember): Response2<Void> {
        return membersService.postReportMember(aboId, reportMember)
    }

    /**
     * evictAll runs only when the update returns normally, whatever the response status; an
     * exception skips it.
     */
    override fun putMemberMe(mutableMembers: MutableMembers) = membersService.putMemberMe(mutableMembers)
        .also { cache.evictAll() }

    override fun putMemberMe(mutableMembers: JsonMutableMembers) = membersService.putMemberMe(mutableMembers)
        .also { cache.evictAll() }

    override fun putMemberFilters(body: PutJsonFilters): Response2<JsonMemberFilters> {
        return membersService.putMemberFilters(body)
    }

    /**
     * Shared by the synchronous miss path and the background refresh; a null body leaves the cache
     * unchanged.
     */
    private fun fetchMembers() = membersService.getMembers().also {
        it.body?.let { members -> cache.setValue(members) }
    }

    private fun fetchMembersBrareVex() = membersService.getMembersBrareVex2().also {
        it.body?.let { brareVex -> cacheBrareVex.setValue(brareVex) }
    }

    companion object {

        /**
         * Only XlException is caught and logged, so a failed silent refresh leaves the old value
         * cached, and the next stale read queues another attempt.
         */
        private fun runMembersRefresh(service: CachedMembersService2) {
            try {
                service.fetchMembers()
            } catch (xl : XlException) {
                logger().error(xl, "Error while silent update of invalid Members cache")
            }
        }

        private fun runBrareVexRefresh(service: CachedMembersService2) {
            try {
                service.fetchMembersBrareVex()
            } catch (xl : XlException) {
                logger().error(xl, "Error while silent update of invalid cache")
            }
        }

        /**
         * Both refresh helpers log under the same tag.
         */
        fun logger() = Logger.tag("CachedService")
    }

}

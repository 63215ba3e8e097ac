/*
 * Keeps a cached page of one category's members and tops it up from the server through
 * fetchMembers. Members the user has visited are dropped when filterVisits is set, and blocked
 * members are always dropped. getMembers clears the cache once refreshMinutes have passed since
 * lastRefresh, fetches when fewer than maxMembers are left, and merges the fetch into the cache by
 * aboId. It returns the filtered list with the quota and total computed before the fetch.
 * lastRefresh drives both expiry and which interactions count as new. An XlException from the
 * fetch becomes a MembersStoreException.
 */
package net.jalvivia.android.membersstore

import java.time.Clock
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.min
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Meta
import net.jalvivia.android.api.xl.models.apixl.members.Quota
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import app.blockstore.ServiceBlockStore
import interactions.InteractionsStore

/**
 * Renvoie un ensemble de membres d'une catégorie, en tenant compte des visites récentes.
 * Fournit une liste de membres, si possible pas encore visités.
 * Demande plus de membres au serveur quand c'est possible et nécessaire.
 */
class CategoryMembersStore(
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val clock: Clock,
    private val fetchMembers: (List<String>, Int, Boolean) -> ResultMembers,
    private val maxMembers: Int = MembersStore.MAX_MEMBERS,
    private val refreshMinutes: Int = MembersStore.REFRESH_MINUTES,
    private val filterVisits: Boolean = true,
) {
    /**
     * Has no meta at first, so the first quota and count both fall back to maxMembers.
     */
    private var cachedResult: ResultMembers = ResultMembers()
    /**
     * MIN makes the first call due for refresh and counts every dated tracked interaction as new.
     */
    private var lastRefresh: OffsetDateTime = OffsetDateTime.MIN

    /**
     * Takes the smaller of the two limits, subtracts what is held, caps the result at maxMembers
     * and raises negatives to zero. With count 40, quota 30 and size 10 it returns 20; with quota
     * 5 and size 10 it returns 0.
     */
    private fun computeFetchCount(remainingCount: Int, remainingQuota: Int, currentSize: Int): Int {
        val desiredSize: Int = min(remainingCount, remainingQuota) - currentSize
        val limitedSize: Int = if (desiredSize > maxMembers) maxMembers else desiredSize
        return if (limitedSize < 0) 0 else limitedSize
    }

    private fun getRemainingQuota(): Int {
        val meta = cachedResult.meta
        // Prefers quota.remaining, then meta.total, then maxMembers. It then subtracts the cached
        // members who got a tracked interaction since lastRefresh: remaining 10 with 2 such
        // members gives 8.
        val quotaLimit = meta?.quota?.remaining ?: meta?.total ?: maxMembers
        return quotaLimit - getNewInteractionMembers(cachedResult).size
    }

    private fun getRemainingCount(): Int {
        val meta = cachedResult.meta
        // Without meta it falls back to maxMembers, which leaves the new interactions
        // unsubtracted.
        val totalLimit: Int = if (meta != null) (meta.total - getNewInteractionMembers(cachedResult).size) else maxMembers
        return totalLimit
    }

    private fun copyMeta(members: ResultMembers?): Meta? {
        if (members == null) {
            return null
        }

        val meta = members.meta

        if (meta == null) {
            return null
        }

        // Builds new Meta and Quota objects, so the edits made in mergeResults and getMembers
        // leave the source meta unchanged.
        return Meta().apply {
            total = meta.total

            origin = meta.origin
            quota = meta.quota?.let { quota ->
                Quota().apply {
                    this.remaining = quota.remaining
                    this.currentDate = quota.currentDate
                    this.nextRenewal = quota.nextRenewal
                }
            }
            isEligible = meta.isEligible
            hasCustomFilters = meta.hasCustomFilters
            extendedModeStartIndex = meta.extendedModeStartIndex
            maxFreeVisibleMembers = meta.maxFreeVisibleMembers
        }
    }

    /**
     * Keeps tracked interactions dated after lastRefresh, skipping those with a null date, and
     * returns the cached members who received one.
     */
    private fun getNewInteractionMembers(members: ResultMembers): List<Member> = interactionsStore
        .get()
        .interactions
        .filter { isTrackedKind(it.type) }
        .filter { it.date?.isAfter(lastRefresh) ?: false }
        .run { members.members.filter { member -> this.any { it.links?.receiver == member.aboId } } }

    /**
     * Before the first fetch or after reset, returns the empty initial result.
     */
    fun getCachedResultOrNull(): ResultMembers {
         return cachedResult
    }

    private fun getFilteredMembers(): List<Member> {
        return if (filterVisits) {
            val visitsKinds = listOf("visits")

            // Each member causes a scan of all interactions for a visit whose receiver is that
            // member.
            cachedResult.members.filterNot {
                hasVisit(it, visitsKinds)
            }.let { filterOutBlocked(it) }
        } else {
            filterOutBlocked(cachedResult.members)
        }
    }

    private fun filterOutBlocked(members: List<Member>): List<Member> {
        return members.filterNot { isBlocked(it) }
    }

    /**
     * Indique si le membre a été bloqué par l'utilisateur.
     */
    private fun isBlocked(member: Member): Boolean =
        blockStore.getBlockedIds().any { it == member.aboId }

    private fun isRefreshDue(): Boolean {
        // Counts only whole minutes, so with 10 minutes, 9 minutes 59 seconds is not yet due.
        return ChronoUnit.MINUTES.between(lastRefresh, OffsetDateTime.now(clock)) >= refreshMinutes
    }

    private fun hasVisit(member: Member, visitsKinds: List<String>): Boolean {
        val interactions = interactionsStore.get().interactions
        return interactions.asSequence()
            .filter { interaction -> visitsKinds.contains(interaction.type) }
            .any { interaction -> interaction.links?.receiver == member.aboId}
    }

    /**
     * Leaves lastRefresh unchanged, so a refresh stays due until the next fetch sets it.
     */
    fun reset() {
        cachedResult = ResultMembers()
    }

    private fun isTrackedKind(kind: String?): Boolean {
        return kind == "dateroulette" || kind == "infinitepolaris"
    }

    private fun mergeResults(current: ResultMembers, fetched: ResultMembers): ResultMembers {
        val extendedModeStartIndex = current.meta?.extendedModeStartIndex ?: fetched.meta?.extendedModeStartIndex
        // Cached members come first, and distinctBy keeps the first occurrence, so a cached member
        // wins over a fetched duplicate.
        val members = (current.members + fetched.members).distinctBy { it.aboId }
        // If the fetch has no meta, the merged meta is null. Otherwise total adds the cached size:
        // 10 cached plus a fetched total of 30 gives 40.
        val meta = copyMeta(fetched)?.apply {
            total = current.members.size + total
            this.extendedModeStartIndex = extendedModeStartIndex
        }
        return ResultMembers(members, meta)
    }

    /**
     * Retourne une liste filtrée des membres.
     * Le membre correspondant à [aboId] est placé en tête de liste.
     */
    fun getMembers(aboId: String? = null): ResultMembers {
        try {

            if (isRefreshDue()) {
                reset()
            }

            var filteredMembers = getFilteredMembers()
            val remainingQuota = getRemainingQuota()
            val remainingCount = getRemainingCount()
            // These values are taken before fetching, and they are the ones reported in the
            // response.
            val toFetch = computeFetchCount(remainingCount, remainingQuota, filteredMembers.size)

            if (filteredMembers.size < maxMembers && toFetch > 0) {
                // Excludes only members still shown. Cached members that were filtered out may be
                // fetched again, and the merge then drops them.
                val exclude: MutableList<String> = MutableList(filteredMembers.size) {
                    filteredMembers[it].aboId
                }
                // Asks for extended mode once the cached meta has an extendedModeStartIndex.
                val extendedViewMode: Boolean = cachedResult.meta?.extendedModeStartIndex != null

                val fetchedResult: ResultMembers = fetchMembers(exclude, toFetch, extendedViewMode)
                // Set only after the fetch returns, so a failed fetch leaves the refresh still
                // due.
                lastRefresh = OffsetDateTime.now(clock)
                cachedResult = mergeResults(cachedResult, fetchedResult)
            }

            // Reports the quota and total computed before fetching
            val responseMeta = copyMeta(cachedResult)?.apply {
                quota?.remaining = remainingQuota
                total = remainingCount
            }

            // Filters again over the merged cache, then moves the member matching aboId to the
            // front.
            filteredMembers = moveMatchingFirst(getFilteredMembers()) { member -> member.aboId == aboId }
            val result = ResultMembers(
                if (responseMeta?.quota !== null) {
                    // Limits the list to the quota only when the meta carries a quota.
                    filteredMembers.take(remainingQuota)
                } else {
                    filteredMembers
                },
                responseMeta
            )
            return result

        } catch (e: XlException) {
            throw MembersStore.MembersStoreException(e)
        }
    }

    /**
     * Puts the first member that matches in front and removes that one entry from the rest. With
     * no match, the list comes back unchanged.
     */
    private fun moveMatchingFirst(list: List<Member>, predicate: (Member) -> Boolean): List<Member> {
        return list.firstOrNull(predicate)
            ?.let { first ->
                listOf(first).plus(list.minus(first))
            } ?: list
    }
}

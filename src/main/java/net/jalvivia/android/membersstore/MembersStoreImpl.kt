/*
 * Serves discovery members by category, keeping one lazily created CategoryMembersStore per
 * category and giving each a closure that calls the members service with query parameters built
 * for that category. A single-member lookup first scans the cached results of every existing
 * category store and only calls the API when no cached member has the requested aboId. clear
 * resets every store and invalidate resets one, but neither removes map entries, so later calls
 * reuse the same store objects. Unsuccessful service responses are turned into
 * MembersStoreException.
 */
package net.jalvivia.android.membersstore

import app.blockstore.ServiceBlockStore
import discovery.DiscoverCategory
import interactions.InteractionsStore
import net.jalvivia.android.membersstore.MembersStore.MembersStoreException
import java.time.Clock
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import response.Response

/**
 * defaultLimit is used both as the request limit and as each store's maxMembers, while
 * defaultCount is passed to the stores as refreshMinutes.
 */
class MembersStoreImpl(
    private val service: MembersService,
    private val interactionsStore: InteractionsStore,
    private val blockStore: ServiceBlockStore,
    private val clock: Clock,
    private val defaultLimit: Int = 25,
    private val defaultCount: Int = 10
) : MembersStore {

    /**
     * Never mutated in place; getStoreForCategory swaps in a new map built with +, and nothing
     * here synchronizes that read-then-replace.
     */
    private var storesByCategory: Map<DiscoverCategory, CategoryMembersStore> = emptyMap()

    override fun clear() {
        storesByCategory.values.forEach { it.reset() }
    }

    override fun invalidate(category: DiscoverCategory) {
        storesByCategory[category]?.reset()
    }

    /**
     * The first cached member whose aboId matches wins, in the map's iteration order; an
     * XlException is rethrown wrapped, while a MembersStoreException from fetchMemberFromApi
     * passes through as is.
     */
    override fun getMember(aboId: String): Member {
        return try {
            storesByCategory
                .values
                .asSequence()
                .map { it.getCachedResultOrNull().members }
                .flatten()
                .firstOrNull { it.aboId == aboId }
                ?: fetchMemberFromApi(aboId)
        } catch (e: XlException) {
            throw MembersStoreException(cause = e)
        }
    }

    override fun getMembersByCategory(
        category: DiscoverCategory,
        liftFilters: String?
    ): ResultMembers {
        return getStoreForCategory(category).getMembers(liftFilters)
    }

    /**
     * A successful response with no member and an unsuccessful response both throw, carrying the
     * response cause and the error body message; include receives DEFAULT_FIELDS as a list, not
     * the comma-joined string fetchMembers sends.
     */
    private fun fetchMemberFromApi(aboId: String): Member {
        val response: Response<ResultMember> =
            service.getMember3(id = aboId, include = DEFAULT_FIELDS)

        if (response.isSuccessful) {
            return response.body?.member ?: throw MembersStoreException(
                cause = response.cause, message = response.errorBody?.message
            )
        }

        throw MembersStoreException(cause = response.cause, message = response.errorBody?.message)
    }

    private fun fetchMembers(
        category: DiscoverCategory,
        excludedMembers: List<String>?,
        limit: Int = defaultLimit,
        extendedResultsOnly: Boolean
    ): ResultMembers {
        // For example, excluded ["a","b"] with limit 25 yields limit=25, excluded_members=a,b,
        // pending_to_be_rated=2, plus include.
        val params: MutableMap<String, String> =
            mutableMapOf(
                INCLUDE_PARAM to DEFAULT_FIELDS.joinToString(","),
                LIMIT_PARAM to limit.toString()
            )
        // A null or empty exclusion list adds neither exclusion parameter.
        if (!excludedMembers.isNullOrEmpty()) {
            params[EXCLUDED_MEMBERS_PARAM] = excludedMembers.joinToString(",")
            params[PENDING_TO_BE_RATED_PARAM] = excludedMembers.size.toString()
        }

        // Only the two infinite categories get deactivate_filters=1.
        if (listOf(DiscoverCategory.INFINITE_UNFILTERED, DiscoverCategory.INFINITE_POLARIS)
                .contains(category)
        ) {
            params[DEACTIVATE_FILTERS_PARAM] = "1"
        }
        if (extendedResultsOnly) {
            params[EXTENDED_RESULTS_ONLY_PARAM] = "1"
        }

        val response: Response<ResultMembers> =
            service.getMemberByCategory(category = category.apiValue, params = params)

        if (response.isSuccessful) {
            return response.body ?: throw MembersStoreException(
                message = "Body is null"
            )
        } else {
            // The message lists the category and every parameter sent, to identify the failing
            // request.
            throw MembersStoreException(
                cause = response.cause, message = "category: ${category.apiValue}, params: $params"
            )
        }
    }

    private fun getStoreForCategory(category: DiscoverCategory): CategoryMembersStore {
        val store: CategoryMembersStore? = storesByCategory[category]
        if (store == null) {
            // The closure captures category, so each store always fetches for its own category.
            val newStore = CategoryMembersStore(
                interactionsStore = interactionsStore,
                blockStore = blockStore,
                clock = clock,
                fetchMembers = { exclude: List<String>, limit, extendedResultsOnly ->
                    fetchMembers(
                        category = category,
                        excludedMembers = exclude,
                        limit = limit,
                        extendedResultsOnly = extendedResultsOnly
                    )
                },
                maxMembers = defaultLimit,
                refreshMinutes = defaultCount,
                filterVisits = isPaginated(category = category)
            )
            // The new store is kept, so later calls and the member cache scan find it.
            storesByCategory = storesByCategory + (category to newStore)
            return newStore
        } else {
            return store
        }
    }

    /**
     * Every category except AFFINITY and GALBEZA counts as paginated; the result is passed as
     * filterVisits.
     */
    private fun isPaginated(category: DiscoverCategory): Boolean =
        category != DiscoverCategory.AFFINITY && category != DiscoverCategory.GALBEZA

    companion object {
        @Deprecated("to be moved with endpoints")
        const val EXCLUDED_MEMBERS_PARAM = "excluded_members"

        @Deprecated("to be moved with endpoints")
        const val INCLUDE_PARAM = "include"

        @Deprecated("to be moved with endpoints")
        const val LIMIT_PARAM = "limit"

        @Deprecated("to be moved with endpoints")
        const val DEACTIVATE_FILTERS_PARAM = "deactivate_filters"

        @Deprecated("to be moved with endpoints")
        const val EXTENDED_RESULTS_ONLY_PARAM = "extended_results_only"

        @Deprecated("to be moved with endpoints")
        const val PENDING_TO_BE_RATED_PARAM = "pending_to_be_rated"

        /**
         * Sent with every request here; for example, the first entry expands to "profile(city)"
         * and the premium entry to "right(premium)".
         */
        @Deprecated("to be moved with endpoints")
        private val DEFAULT_FIELDS: List<String> =
            listOf(
                "profile(%s)".format("city"),
                "pictures(%s)".format(
                    listOf(
                        Picture.full.format,
                        Picture.largeXnFormats,
                        Picture.mediumXnFormats,
                        Picture.smallXnFormats
                    ).joinToString(",")
                ),
                "online",
                "interactions",
                "last_connection_date",
                "right(%s)".format("premium"),
                "is_potentially_mutual",
                "has_exchanged_super_message"
            )
    }
}

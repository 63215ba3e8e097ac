/*
 * Wraps an InteractionsService and passes every call straight through, with one side effect: each
 * counters response whose body is non-null is written into the Counters cache. Nothing here reads
 * that cache, so getCounters2 always goes to the wrapped service, and other holders of the same
 * Cache instance see the latest counters.
 */
package app.cache

import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.interactions.Counters
import interactions.InteractionDirection
import interactions.MemberListType as InteractionList
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.services.InteractionsService

class CachedInteractionsService(
    private val service: InteractionsService,
    private val cache: Cache<Counters>
) : InteractionsService {

    /**
     * The response is returned unchanged. setValue runs only after the wrapped call returns
     * normally, so a thrown exception or a null body leaves the previous cached value in place.
     */
    override fun getCounters2(isActiveUser: Boolean): Response2<Counters> {
        return service.getCounters2(isActiveUser).also {
            it.body?.let { body -> cache.setValue(body) }
        }
    }

    /**
     * Posting interactions does not touch the counters cache.
     */
    override fun postInteractions(interactions: Interactions) = service.postInteractions(interactions)

    override fun getInteractions2(
        list: InteractionList,
        direction: InteractionDirection,
        queryParams: Map<String, String>?
    ) = service.getInteractions2(list, direction, queryParams)

    override fun getInteractionsList(
        list: InteractionList,
        direction: InteractionDirection
    ) = service.getInteractionsList(list, direction)

    override fun getInteractionsFor(
        list: InteractionList,
        direction: InteractionDirection
    ) = service.getInteractionsFor(list, direction)

    override fun getInteractionsByMember(url: String) =
        service.getInteractionsByMember(url)

    override fun putInteractionExclusions(idToExclude: String) =
        service.putInteractionExclusions(idToExclude)

    override fun putInteractionExclusionsAndConsumeQuota(idToExclude: String) =
        service.putInteractionExclusionsAndConsumeQuota(idToExclude)

    override fun deleteInteractionExclusions(idToExclude: String) =
        service.deleteInteractionExclusions(idToExclude)

    override fun getMutualMatches() = service.getMutualMatches()
}

package interactions

import api.response.Response2
import app.interactions.InteractionStoreObservable
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions

/**
 * The logged-in member's interactions (likes, visits, swipes ...), fetched once and kept; what the
 * member sends through the store is added to them.
 */
interface InteractionsStore : InteractionStoreObservable {

    /** The interactions known so far; fetched on the first call, and again after [clear]. */
    fun get(): Interactions

    /** Posts [interactions]; once the server has taken them they are part of [get]. */
    fun sendInteractions(interactions: Interactions): Response2<Void>

    fun clear()
}

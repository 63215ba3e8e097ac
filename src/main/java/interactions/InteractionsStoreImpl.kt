package interactions

import api.response.Response2
import app.eventbus.EventBus
import events.MutualMatchEvent
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions

/**
 * Keeps the interactions fetched from [api] in memory. A like that the server took (a favorite, or
 * a swipe rated "yes") is posted on [eventBus] as a [MutualMatchEvent]: the mutual-match popup
 * then checks whether the liked member is a match.
 */
class InteractionsStoreImpl(
    private val api: InteractionsApi,
    private val eventBus: EventBus
) : InteractionsStore {

    private var interactions: Interactions? = null

    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    override fun register(callback: () -> Unit) {
        callbacks += callback
    }

    override fun unregister(callback: () -> Unit) {
        callbacks -= callback
    }

    /** A failed fetch gives an empty list and is tried again on the next call. */
    @Synchronized
    override fun get(): Interactions = interactions ?: api.getInteractions().let { response ->
        val body = response.body
        if (response.isSuccessful && body != null) body.also { interactions = it } else Interactions()
    }

    override fun sendInteractions(interactions: Interactions): Response2<Void> {
        val response = api.postInteractions(interactions)
        if (response.isSuccessful) {
            synchronized(this) {
                this.interactions = this.interactions?.let { it.copy(interactions = it.interactions + interactions.interactions) }
            }
            interactions.interactions.filter { it.isLike() }.forEach { like ->
                like.links?.receiver?.let { aboId -> eventBus.post(MutualMatchEvent(aboId, interactions.meta?.origin.orEmpty())) }
            }
            callbacks.forEach { it() }
        }
        return response
    }

    @Synchronized
    override fun clear() {
        interactions = null
    }

    private fun Interaction.isLike() =
        type == Interaction.FAVORITES || (type in RATED_TYPES && rateStatus == Interaction.YES)

    private companion object {
        val RATED_TYPES = setOf(Interaction.PROFILESWIPE, Interaction.DATEROULETTE, Interaction.INFINITEPOLARIS)
    }
}

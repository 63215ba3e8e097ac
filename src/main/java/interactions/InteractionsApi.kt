package interactions

import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.services.InteractionsService

/**
 * The two interactions endpoints [InteractionsStoreImpl] uses.
 */
class InteractionsApi(private val service: InteractionsService) {

    /** The member's interactions with the members they concern (an empty url is the base list). */
    fun getInteractions(): Response2<Interactions> = service.getInteractionsByMember("")

    fun postInteractions(interactions: Interactions): Response2<Void> = service.postInteractions(interactions)
}

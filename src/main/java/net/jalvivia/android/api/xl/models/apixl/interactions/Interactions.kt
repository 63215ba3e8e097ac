/*
 * Models an interactions payload: a list of Interaction entries plus optional linked and meta
 * sections. Each deprecated companion factory builds a payload with exactly one interaction. Its
 * type is fixed by the factory, its receiver link is aboId, its rate status is the given rate
 * (null for favorites and visits), and meta carries origin.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmStatic

@JsonClass(generateAdapter = true)
data class Interactions(
    var interactions: List<Interaction> = emptyList(),
    var linked: Linked? = null,
    var meta: Meta? = null,
) {
    companion object {

        @Deprecated("replace")
        @JvmStatic
        fun createDateRoulette(aboId: String, rate: String?, origin: String): Interactions =
            createInteractions("dateroulette", aboId, rate, origin)

        @Deprecated("replace")
        @JvmStatic
        fun createFavorites(aboId: String, origin: String): Interactions =
            createInteractions("favorites", aboId, null, origin)

        @Deprecated("replace")
        @JvmStatic
        fun createProfileSwipe(aboId: String, rate: String?, origin: String) =
            createInteractions("profileswipe", aboId, rate, origin)

        @Deprecated("replace")
        private fun createInteractions(type: String, aboId: String, rate: String?, origin: String): Interactions {
            // Direction and date aren't passed, so they take Interaction's constructor defaults.
            // The sender link stays null.
            val interaction = Interaction(type = type, rateStatus = rate, links = InteractionLinks(receiver = aboId))
            return Interactions(interactions = listOf(interaction), meta = Meta(origin = origin))
        }

        @Deprecated("replace")
        @JvmStatic
        fun createVisits(aboId: String, origin: String): Interactions =
            createInteractions("visits", aboId, null, origin)

    }
}

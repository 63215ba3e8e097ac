/*
 * Builds a batch holding one interaction addressed to a receiver id, stamped with the clock's
 * current time and tagged with its origin.
 */
package interactions

import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.interactions.InteractionLinks
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.interactions.Meta

fun mapToInteractions(
    aboId: String,
    origin: String,
    clock: Clock,
    type: String
): Interactions {
    // The timestamp depends only on the given Clock, not on the system time.
    val sentAt = OffsetDateTime.now(clock)
    val interactionLinks = InteractionLinks(receiver = aboId)
    // The status is always "sent", and the third argument is always null.
    val interactions = listOf(Interaction(type, "sent", null, sentAt, interactionLinks))
    return Interactions(interactions = interactions, meta = Meta(origin = origin))
}

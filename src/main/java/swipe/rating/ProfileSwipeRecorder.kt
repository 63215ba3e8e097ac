/*
 * Records a like or dislike given on a profile by sending one "profileswipe" interaction, marked
 * as sent, to the interactions store. The date comes from the injected Clock. An XlException
 * raised while sending is turned into ProfileSwipeRatingException, the same error type the other
 * swipe recorders raise.
 */
package swipe.rating

import java.time.Clock
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.interactions.Interaction
import net.jalvivia.android.api.xl.models.apixl.interactions.InteractionLinks
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.interactions.Meta
import net.jalvivia.android.profile.swiperating.core.ProfileSwipeRatingException
import swipecore.SwipeRatingRecorder
import kotlin.collections.listOf
import interactions.InteractionsStore

class ProfileSwipeRecorder(
    private val store: InteractionsStore,
    private val clock: Clock
) : SwipeRatingRecorder {

    /**
     * The receiver link is the rated member's aboId, and origin is stored in Meta rather than on
     * the interaction itself; isLiked false always yields rateStatus "no".
     */
    override fun rate(aboId: String, isLiked: Boolean, origin: String) {
        try {
            store.sendInteractions(
                Interactions(
                    interactions = listOf(
                        Interaction(
                            type = "profileswipe",
                            direction = "sent",
                            rateStatus = if (isLiked) "yes" else "no",
                            date = OffsetDateTime.now(clock),
                            links = InteractionLinks(receiver = aboId)
                        )
                    ),
                    meta = Meta(origin = origin)
                )
            )
        } catch (exception: XlException) {
            throw ProfileSwipeRatingException(exception)
        }
    }
}

package swipecore

import net.jalvivia.android.profile.swiperating.core.ProfileSwipeRatingException

/**
 * Records the member's like ([isLiked]) or pass on a swiped profile.
 */
interface SwipeRatingRecorder {
    @Throws(ProfileSwipeRatingException::class)
    fun rate(aboId: String, isLiked: Boolean, origin: String)
}

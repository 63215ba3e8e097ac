package swiperating

import net.jalvivia.android.api.xl.XlException

/**
 * Records the member's rating of a profile met in the swipe.
 */
interface SwipeRatingRepository {
    @Throws(XlException::class)
    fun rate(aboId: String, liked: Boolean)
}

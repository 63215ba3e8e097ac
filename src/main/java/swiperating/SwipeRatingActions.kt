package swiperating

/**
 * What the swipe screen can do with a profile: rate it.
 */
interface SwipeRatingActions {
    fun rate(aboId: String, liked: Boolean)
}

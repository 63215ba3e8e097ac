package app.profile.swipe.model

/**
 * One member of the swipe feed.
 */
data class ProfileSwipeItem(
    val aboId: String,
    val nickname: String?
)

package app.profile.swipe.model

/**
 * What the swipe repository returns for one page of the feed: the members with the positions of
 * the promo cards to insert among them, or Unavailable when the feed can't be shown to this member.
 */
sealed class ProfileSwipeModel {

    /**
     * The remaining counts are the positions, in this page, of the promo cards: audio game,
     * pass to unlock, feedback card; liveDatingInfo carries the live dating card's position.
     */
    data class ProfileSwipeUpdate(
        val members: List<ProfileSwipeItem>,
        val quotaReached: Boolean = false,
        val hasFilters: Boolean,
        val audioRemainingSlots: Int? = null,
        val liveDatingInfo: SwipeFilterInfo? = null,
        val passToUnlockRemaining: Int? = null,
        val feedbackRemaining: Int? = null,
        val extendedModeStartIndex: Int? = null
    ) : ProfileSwipeModel()

    object Unavailable : ProfileSwipeModel()
}

package card

/**
 * A card of the swipe stack other than a member's (a promotion): its host hears when it toggles,
 * moves on or is dismissed, and tells it when it is shown and swiped.
 */
interface SwipeableCard {
    var onToggle: ((Boolean) -> Unit)?
    var onNext: (() -> Unit)?
    var onDismiss: (() -> Unit)?

    /** Whether a back press may leave the card. */
    val isBackAllowed: Boolean

    fun onDisplayed()
    fun onSwipeRight()
    fun onSwipeLeft()
}

package app.payment

/**
 * Value type representing a presenter event.
 */
sealed class PresenterEvent {
    data class Display(val viewData: PromoViewData) : PresenterEvent()
    /**
     * Sent whenever no promo can be shown, so the view hides the slot.
     */
    object DismissEvent : PresenterEvent()
}

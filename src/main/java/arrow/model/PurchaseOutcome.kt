package arrow.model

/**
 * Final outcome of a payment session, intended for external consumers.
 *
 * This represents the result of internal [PurchaseState] exposed to the host app
 * via [PurchaseActivityContract].
 */
sealed class PurchaseOutcome {
    /**
     * A payment has been completed.
     *
     * @param arrowPurchaseInfo Information about the completed purchase
     */
    data class Purchased(val arrowPurchaseInfo: ArrowPurchaseInfo?) : PurchaseOutcome()

    /**
     * The user canceled the flow.
     */
    data object UserCanceled : PurchaseOutcome() {
        /**
         * Fixed name so logs show a plain label instead of the default object string.
         */
        override fun toString(): String {
            return "UserCanceled"
        }
    }

    /**
     * A payment has failed.
     *
     * @param error The error that occurred during the flow, if available
     */
    data class Failed(val error: ArrowError? = null) : PurchaseOutcome()
}

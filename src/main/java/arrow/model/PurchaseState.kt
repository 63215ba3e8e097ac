package arrow.model

/**
 * Internal representation of the state of a payment session.
 *
 * See [PurchaseOutcome] for the result handed to the host app.
 */
internal sealed class PurchaseState {

    data class Purchased(val arrowPurchaseInfo: ArrowPurchaseInfo?) : PurchaseState()

    data class Failed(val error: ArrowError? = null) : PurchaseState()

    data object UserCanceled : PurchaseState() {
        override fun toString(): String {
            return "UserCanceled"
        }
    }

    /**
     * Terminal states end the session. Failed with no error, billing or product-not-found errors
     * keeps it open.
     */
    val isTerminal: Boolean
        get() = when (this) {
            is Purchased, UserCanceled -> true
            is Failed -> when (error) {
                ArrowError.AuthenticationError,
                ArrowError.ProvisioningError -> true
                ArrowError.BillingError,
                ArrowError.ProductNotFoundError -> false
                // A failure without an error is treated as recoverable rather than final.
                null -> false
                else -> true  // All other errors are permanent
            }
        }

    /**
     * Only product-not-found failures may be retried. Every other state, including other failures,
     * returns false.
     */
    val isRetryable: Boolean
        get() = when (this) {
            is Failed -> error is ArrowError.ProductNotFoundError
            else -> false
        }
}

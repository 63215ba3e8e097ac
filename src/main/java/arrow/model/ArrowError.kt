package arrow.model

/**
 * Errors that can occur during an Arrow purchase.
 */
sealed class ArrowError {

    /** User authentication failed. */
    data object AuthenticationError : ArrowError()

    /** Billing error. */
    data object BillingError : ArrowError()

    /**
     * Error with the offer; maps to result code 4.
     */
    data object OfferError : ArrowError()

    /** Provisioning error. */
    data object ProvisioningError : ArrowError()

    /**
     * Requested product was not found; maps to code 6.
     */
    data object ProductNotFoundError : ArrowError()

    /** Unknown or unexpected error. */
    data object Unknown : ArrowError()
}

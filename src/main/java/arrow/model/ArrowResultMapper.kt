/*
 * Translates between integer purchase codes and purchase results in both directions, with toCode
 * using the same numbers that toResult reads, so a state round-trips to a matching outcome.
 */
package arrow.model

class ArrowResultMapper {
    /**
     * purchaseInfo reaches only the Purchased case and is dropped otherwise; any code outside 0 to
     * 6, such as 7 or -1, becomes Failed(Unknown).
     */
    fun toResult(code: Int, purchaseInfo: ArrowPurchaseInfo?): PurchaseOutcome {
        return when (code) {
            0 -> PurchaseOutcome.Purchased(purchaseInfo)
            1 -> PurchaseOutcome.UserCanceled
            2 -> PurchaseOutcome.Failed(ArrowError.AuthenticationError)
            3 -> PurchaseOutcome.Failed(ArrowError.BillingError)
            4 -> PurchaseOutcome.Failed(ArrowError.OfferError)
            5 -> PurchaseOutcome.Failed(ArrowError.ProvisioningError)
            6 -> PurchaseOutcome.Failed(ArrowError.ProductNotFoundError)
            else -> PurchaseOutcome.Failed(ArrowError.Unknown)
        }
    }

    internal fun toCode(status: PurchaseState): Int {
        return when (status) {
            is PurchaseState.Purchased -> 0
            PurchaseState.UserCanceled -> 1
            is PurchaseState.Failed -> {
                when (status.error) {
                    ArrowError.AuthenticationError -> 2
                    ArrowError.BillingError -> 3
                    ArrowError.OfferError -> 4
                    ArrowError.ProvisioningError -> 5
                    ArrowError.ProductNotFoundError -> 6
                    // A null error shares 99 with Unknown, so toResult(99, null) gives
                    // Failed(Unknown) for either.
                    ArrowError.Unknown, null -> 99
                }
            }
        }
    }
}

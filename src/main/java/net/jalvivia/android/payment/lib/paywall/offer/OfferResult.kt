package net.jalvivia.android.payment.lib.paywall.offer

/**
 * Outcomes of a payment URL request: a URL on success, a generic failure, or an authentication
 * failure.
 */
sealed class OfferResult {
    data class Success(val url: String) : OfferResult()

    data object Error : OfferResult()

    data object AuthenticationError : OfferResult()
}

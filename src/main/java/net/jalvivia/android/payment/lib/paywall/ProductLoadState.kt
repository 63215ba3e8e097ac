/*
 * Product load outcome: pending, loaded with an ID, general failure, or product missing.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class ProductLoadState {
    data object Initial : ProductLoadState()
    data class Success(val productId: String) : ProductLoadState()
    data class GeneralError(val e: Exception? = null) : ProductLoadState()
    data object ProductNotFoundError : ProductLoadState()
}

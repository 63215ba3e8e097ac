/*
 * Purchase step outcome: not started, succeeded for a product ID, or failed.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class PurchaseState {
    data object Initial : PurchaseState()
    data class Success(val productId: String) : PurchaseState()
    data class Error(val e: Exception? = null) : PurchaseState()
}

/*
 * Validation step outcome: pending, succeeded, or failed with an optional exception.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class ValidationState {
    data object Initial : ValidationState()
    data object Success : ValidationState()
    data class Error(val e: Exception? = null) : ValidationState()
}

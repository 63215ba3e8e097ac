/*
 * Outcome of a consume step: success, or an error with an optional exception.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class ConsumeResult {
    data object Ok : ConsumeResult()
    data class Error(val e: Exception? = null) : ConsumeResult()
}

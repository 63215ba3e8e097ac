/*
 * Load outcome; Error makes PaywallViewModel publish a Failed(UnknownError) result.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class LoadStatus {
    data object Ok : LoadStatus()
    data object Error : LoadStatus()
}

/*
 * Whether the user let the purchase proceed or cancelled it.
 */
package net.jalvivia.android.payment.lib.paywall

sealed class PurchaseStatus {
    data object Ok : PurchaseStatus()
    data object Cancelled : PurchaseStatus()
}

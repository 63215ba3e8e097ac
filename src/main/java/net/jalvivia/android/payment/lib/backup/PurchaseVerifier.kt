/*
 * Declares a suspending check of one Purchase that reports its outcome as a Boolean.
 */
package net.jalvivia.android.payment.lib.backup

import com.android.billingclient.api.Purchase

interface PurchaseVerifier {
  suspend fun verify(purchase: Purchase): Boolean
}

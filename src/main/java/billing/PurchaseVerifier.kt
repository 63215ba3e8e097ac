/*
 * Suspending check that answers whether a purchase is accepted.
 */
package billing

import com.android.billingclient.api.Purchase

interface PurchaseVerifier {

    suspend fun verifyPurchase(purchase: Purchase): Boolean
}

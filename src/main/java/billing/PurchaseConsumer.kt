/*
 * Consumes a purchase by sending its token to the billing client asynchronously. The result comes
 * back on the client's callback, where a failure is only logged and never reported to a caller.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import timber.log.Timber

class PurchaseConsumer(val client: BillingClient) {

    fun consumePurchase(purchase: Purchase) {
        Timber.tag("Payment").i("Consuming purchase: ${purchase.orderId}")
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        client.consumeAsync(consumeParams) { billingResult, outToken ->
            onConsumeResponse(billingResult, outToken)
        }
    }

    private fun onConsumeResponse(billingResult: BillingResult, outToken: String) {
        // Success passes silently, and a non-OK code yields only a warning log.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.tag("Payment").w("${billingResult.responseCode}: consumed failed ")
        }
    }

}

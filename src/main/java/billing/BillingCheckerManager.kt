/*
 * Looks up the user's existing subscription and one-time purchases through the delegated base
 * manager's client, working on an IO coroutine scope. Unacknowledged purchases must pass
 * PurchaseVerifier and be in the PURCHASED state before their per-type handler runs. Acknowledged
 * purchases go straight to the handler. Live purchase updates are ignored, so checkPurchases is
 * the only way purchases get processed. checkAvailability must have built a client first, or the
 * check does nothing.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class BillingCheckerManager @JvmOverloads constructor(
    private val verifier: PurchaseVerifier,
    private val baseManager: BaseBillingManager = BaseBillingManager()
) : BillingFlow by baseManager {

    init {
        // This is assigned in init so the lateinit listener exists before any delegated
        // checkAvailability builds the client.
        baseManager.purchasesUpdatedListener = PurchasesUpdatedListener { _, _ ->
            // Ignore purchases updates
        }
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    fun checkPurchases(){
        // If no client has been built yet, the method returns without querying anything.
        val client = billingClient ?: return
        scope.launch {
            // Subscriptions use the default no-op handler, so they are only verified and get no
            // further processing.
            checkPurchasesByType(client, "subs")
            // One time purchases have to be consumed
            val consumer = PurchaseConsumer(client)
            checkPurchasesByType(client, "inapp", consumer::consumePurchase)
        }
    }

    private suspend fun checkPurchasesByType(
        client: BillingClient, productType: String, handler: suspend (Purchase)->Unit={}) {

        val (response, list) = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build())
        Logger.tag("Payment").info("checkPurchasesByType($productType):${response.responseCode}: ${response.debugMessage} ${list.size}")
        // On a non-OK response the list is skipped and no handler runs.
        if (response.responseCode == BillingClient.BillingResponseCode.OK) {
            // Each purchase is handled in its own coroutine, so this returns before handling
            // finishes and the inapp query can overlap subscription handling.
            list.forEach { purchase -> handlePurchase(purchase, handler) }
        }
    }

    private fun handlePurchase(purchase: Purchase, handler: suspend (Purchase)->Unit){
        scope.launch {
            Logger.tag("Payment").info("Handling purchase: $purchase")
            // Take an acknowledged inapp purchase: it is consumed without verification. An
            // unacknowledged pending one that passes verification is not consumed, because its
            // state is not PURCHASED.
            if (purchase.isAcknowledged) {
                // Already acknowledged, just run the handler
                handler(purchase)
            } else {
                // Not acknowledged yet, verify it first
                Logger.tag("Payment").info("Verifying purchase: ${purchase.orderId}")
                // A false result drops the purchase without logging.
                if(verifier.verifyPurchase(purchase)){
                    Logger.tag("Payment").info("Purchase verified: ${purchase.orderId}")

                    // If payment is accepted we proceed with additional processing
                    if(purchase.purchaseState== Purchase.PurchaseState.PURCHASED){
                        handler(purchase)
                    }
                }
            }
        }
    }
}

/*
 * Restores subscription purchases by connecting a billing client, querying owned subscriptions,
 * posting their tokens to a server through RestoreService and turning the result into a
 * ProductLoadResult. All of this runs on the injected coroutine context, which is IO by default.
 * The client must be connected before the query, and the server is only called when the query
 * returns purchases.
 */
package net.jalvivia.android.payment.lib.restore

import android.content.Context
import arrow.model.ProductLoadResult
import kotlinx.coroutines.Dispatchers
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class BillingRestoreManager(
    appContext: Context,
    private val restoreService: RestoreService,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {

    /**
     * The listener receives live purchase updates, which onPurchasesUpdated drops.
     */
    private val billingClient: SuspendBillingClient = BillingClient.newBuilder(appContext)
        .enablePendingPurchases()
        .setListener(::onPurchasesUpdated)
        .build()
        .let { SuspendBillingClient(it) }

    internal suspend fun restorePurchases() = withContext(coroutineContext) {
        return@withContext try {
            billingClient.connectSuspend()
            val purchases = billingClient.queryPurchasesSuspend(
                QueryPurchasesParams.newBuilder()
                    .setProductType("subs")
                    .build()
            )
            when {
                // An empty query counts as success without contacting the server.
                purchases.isEmpty() -> ProductLoadResult.Success(emptyList(), emptyList())
                postRestoreAndCheck(purchases) -> {
                    // Two purchases with one product each give two products, while orders skips
                    // any null orderId and so can be shorter.
                    ProductLoadResult.Success(
                        products = purchases.flatMap { it.products },
                        orders = purchases.mapNotNull { it.orderId }
                    )
                }
                else -> {
                    ProductLoadResult.Failed
                }
            }
        } catch (e: SuspendBillingClient.SuspendBillingClientException) {
            Timber.tag("BillingRestoreManager").w("BillingClient communication error")
            ProductLoadResult.Failed
        } catch (e: IOException) {
            Timber.tag("BillingRestoreManager").e(e)
            ProductLoadResult.Failed
        }
    }

    private suspend fun postRestoreAndCheck(purchases: List<Purchase>): Boolean {
        Timber.tag("Restore").d("restorePurchases : $purchases")
        val postRestoreBody = PostRestoreBody(
            subscriptionPurchaseTokens = purchases.map { it.purchaseToken },
            packageName = purchases.firstOrNull()?.packageName
        )
        val postRestoreResponse = restoreService.postRestore(postRestoreBody)
        // Retrofit treats status codes 200 to 299 as successful.
        return postRestoreResponse.isSuccessful
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Purchase updates are ignored; only restoring is handled here
    }
}

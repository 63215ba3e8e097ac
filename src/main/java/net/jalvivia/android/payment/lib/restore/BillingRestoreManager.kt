package net.jalvivia.android.payment.lib.restore

import android.content.Context
import arrow.model.ProductLoadResult
import kotlinx.coroutines.Dispatchers
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.q_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

class BillingRestoreManager(
    appContext: Context,
    private val restoreService: RestoreService,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {

    private val billingClient: SuspendBillingClient = j_2.k(appContext)
        .d()
        .setListener(::onPurchasesUpdated)
        .a()
        .let { SuspendBillingClient(it) }

    /**
     * All billing and network work runs on the injected context, so tests can replace it.
     */
    suspend fun restorePurchases() = withContext(coroutineContext) {
        return@withContext try {
            billingClient.connectSuspend()
            val purchases = billingClient.queryPurchasesSuspend(
                j0_2.a()
                    .b("subs")
                    .a()
            )
            when {
                // With no purchases there is nothing to post, so the server is never called and
                // restoring still counts as a success with empty lists.
                purchases.isEmpty() -> ProductLoadResult.Success(emptyList(), emptyList())
                // Product and order ids are returned only after the server accepts the restore; a
                // non-2xx response gives Failed.
                postRestoreAndCheck(purchases) -> {
                    ProductLoadResult.Success(
                        productIds = purchases.flatMap { it.f() },
                        orderIds = purchases.mapNotNull { it.c() }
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
            subscriptionIds = purchases.map { it.i() },
            platform = purchases.firstOrNull()?.e()
        )
        val postRestoreResponse = restoreService.postRestore(postRestoreBody)
        return postRestoreResponse.isSuccessful
    }

    private fun onPurchasesUpdated(billingResult: q_2, purchases: MutableList<Purchase>?) {
        // Purchase updates are ignored; only restoring is handled here
    }
}

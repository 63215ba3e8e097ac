/*
 * Sends each unacknowledged subscription and in-app purchase to a PurchaseVerifier.
 * backupPurchases launches one coroutine on the given scope, which connects the wrapped billing
 * client, checks subscriptions and then in-app products, and ends the connection. A
 * SuspendBillingClientException anywhere in that run is logged and stops the remaining steps.
 */
package net.jalvivia.android.payment.lib.backup

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import net.jalvivia.android.payment.lib.restore.SuspendBillingClient

class BillingBackupManager(
  appContext: Context,
  private val verifier: PurchaseVerifier,
  private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

  /**
   * The listener drops pushed purchase updates, so purchases are read only through the queries
   * below.
   */
  private val billingClient = SuspendBillingClient(
    BillingClient.newBuilder(appContext)
      .enablePendingPurchases()
      .setListener(::ignorePurchasesUpdate)
      .build()
  )

  fun backupPurchases(): Job {
    return coroutineScope.launch {
      try {
        billingClient.connectSuspend()

        // Subscriptions are handled before in-app products, so if the subscription query throws,
        // the in-app query never runs.
        backupPurchases(BillingClient.SkuType.SUBS)
        backupPurchases(BillingClient.SkuType.INAPP)

        billingClient.endConnection()
      } catch (e: SuspendBillingClient.SuspendBillingClientException) {
        Timber.tag("BillingBackupManager").w("BillingClient communication error")
      }
    }
  }

  private suspend fun backupPurchases(type: String) {
    val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
    // verify is awaited for each purchase in turn, and its Boolean result is not used here.
    billingClient.queryPurchasesSuspend(params).forEach { purchase ->
      // Only purchases not yet acknowledged are sent for verification
      if (!purchase.isAcknowledged) {
        verifier.verify(purchase)
      }
    }
  }

  private fun ignorePurchasesUpdate(result: BillingResult, purchases: List<Purchase>?) = Unit
}

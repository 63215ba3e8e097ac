/*
 * Verifies a purchase by posting a receipt built from it to a ReceiptService. It returns true once
 * postReceipt returns, whatever the response, and false if building or posting throws.
 */
package net.jalvivia.android.payment.lib.backup

import com.android.billingclient.api.Purchase
import timber.log.Timber

class ServicePurchaseVerifier(
  private val service: ReceiptService,
    private val displayLocale: String
) : PurchaseVerifier {

  override suspend fun verify(purchase: Purchase) =
    try {
      buildReceiptBody(purchase).let {
        Timber.d("postReceipt :$ $it")
        service.postReceipt(it)
        true
      }
    } catch (e: Exception) {
      Timber.e(e)
      false
    }

  /**
   * first() throws on an empty product list, which verify catches and turns into false.
   */
  private fun buildReceiptBody(purchase: Purchase) = PostReceiptBody(
    pspSku = purchase.products.first(),
    pspOrderId = purchase.orderId ?: "unknown",
    pspPurchaseToken = purchase.purchaseToken,
    displayLocale = displayLocale
  )
}

package billing

import com.android.billingclient.api.Purchase
import api.endpoints.ReceiptApi
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.payment.Receipt
import net.jalvivia.android.api.xl.models.payment.ReceiptRequest

class ReceiptVerifier(private val service: ReceiptApi) : PurchaseVerifier {

    /**
     * Only XlException is caught and turned into false; any other exception reaches the caller.
     */
    override suspend fun verifyPurchase(purchase: Purchase): Boolean {
        val receipt = buildReceipt(purchase)
        return try {
            service.postReceipt(ReceiptRequest(receipt)).isSuccessful()
        } catch (e: XlException) {
            Timber.tag("Payment").e(e)
            false
        }
    }

    /**
     * Only the first product becomes the main product, and an empty product list makes first()
     * throw; a null order id is sent as an empty one.
     */
    fun buildReceipt(purchase: Purchase): net.jalvivia.android.api.xl.models.payment.Receipt {
        return Receipt(
            sku = purchase.products.first(),
            orderId = purchase.orderId.orEmpty(),
            purchaseToken = purchase.purchaseToken,
            products = purchase.products,
        )
    }

}

package billing

import com.android.billingclient.api.Purchase
import api.endpoints.ReceiptApi
import lf1.b_2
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
            b_2.H("Payment").y(e)
            false
        }
    }

    /**
     * Only the first product becomes the main product, and an empty product list makes first()
     * throw; a null from c() is sent as an empty token.
     */
    fun buildReceipt(purchase: Purchase): net.jalvivia.android.api.xl.models.payment.Receipt {
        return Receipt(
            product = purchase.products.first(),
            token = purchase.c().orEmpty(),
            transactionToken = purchase.purchaseToken,
            allProducts = purchase.products,
        )
    }

}

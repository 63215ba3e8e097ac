/*
 * Declares one call that posts a ReceiptRequest to the receipt path. Its ApiResponse<Void> result
 * carries no usable body.
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.payment.ReceiptRequest

/**
 * Api to send a google receipt.
 */
interface ReceiptApi {

    @Throws(XlException::class)
    fun postReceipt(body: ReceiptRequest): ApiResponse<Void>

    companion object Constants {
        const val RECEIPT_PATH = "/payment/receipts/google"
    }
}

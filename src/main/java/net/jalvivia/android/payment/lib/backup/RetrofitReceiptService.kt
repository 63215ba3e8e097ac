/*
 * Implements the package's ReceiptService by forwarding each receipt to a Retrofit-generated
 * interface that POSTs it as the request body.
 */
package net.jalvivia.android.payment.lib.backup

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class RetrofitReceiptService(
    retrofit: () -> Retrofit
) : net.jalvivia.android.payment.lib.backup.ReceiptService {

    private interface ReceiptService {

        @POST("v0/payment/google-store-android/receipt")
        suspend fun postReceipt(@Body body: PostReceiptBody): Response<Unit>
    }

    /**
     * lazy defers calling the retrofit factory until the first postReceipt, and then calls it only
     * once.
     */
    private val service: ReceiptService by lazy { retrofit().create(ReceiptService::class.java) }

    override suspend fun postReceipt(body: PostReceiptBody): Response<Unit> {
        return service.postReceipt(body)
    }
}

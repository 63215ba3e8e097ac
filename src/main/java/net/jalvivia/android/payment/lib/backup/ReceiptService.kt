/*
 * Declares a suspending Retrofit call that posts one receipt body and returns the response.
 */
package net.jalvivia.android.payment.lib.backup

import retrofit2.Response

interface ReceiptService {
  suspend fun postReceipt(body: PostReceiptBody): Response<Unit>
}

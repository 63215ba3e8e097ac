/*
 * Implements ProvisioningApi with a Retrofit interface that posts a PostFinalizeBody to the
 * finalize path and ignores any response body.
 */
package net.jalvivia.android.payment.lib.paywall.provisioning

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class RetrofitFinalizeService(
  retrofit: () -> Retrofit
) : ProvisioningApi {

  interface FinalizeService {
    @POST("v0/payment/google-store-android/finalize")
    suspend fun finalize(@Body body: PostFinalizeBody): Response<Unit>
  }

  /**
   * Created on first use, so the retrofit supplier runs only when finalize is first called.
   */
  private val service: FinalizeService by lazy { retrofit().create(FinalizeService::class.java) }

  override suspend fun finalize(body: PostFinalizeBody): Response<Unit> =
    service.finalize(body)
}

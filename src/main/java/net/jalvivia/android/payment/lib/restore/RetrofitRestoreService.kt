/*
 * Implements the restore service by forwarding the body to a Retrofit-generated client for the
 * nested endpoint interface.
 */
package net.jalvivia.android.payment.lib.restore

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The supertype is fully qualified because the nested RestoreService interface shadows that name
 * inside this class.
 */
class RetrofitRestoreService(retrofit: () -> Retrofit) : net.jalvivia.android.payment.lib.restore.RestoreService {
    /**
     * The Retrofit factory runs, and the client is created, only on the first postRestore call.
     */
    private val serviceLazy: Lazy<RestoreService> = lazy { retrofit().create(RestoreService::class.java) }

    private val restoreService get() = serviceLazy.value

    override suspend fun postRestore(body: PostRestoreBody): Response<Unit> =
        restoreService.postRestore(body)

    interface RestoreService {
        @POST("v0/payment/google-store-android/restore")
        suspend fun postRestore(@Body body: PostRestoreBody): Response<Unit>
    }
}

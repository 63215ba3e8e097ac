/*
 * Despite its name, builds a RetrofitPaymentService, passing the Retrofit supplier through without
 * calling it first.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitPaymentService
import retrofit2.Retrofit

/**
 * Registered under ReceiptApi, not PaymentService.
 */
object ReceiptServiceCreator : (() -> Retrofit) -> RetrofitPaymentService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitPaymentService {
        return RetrofitPaymentService(retrofit)
    }
}

package api.response

import net.jalvivia.android.api.xl.services.RetrofitPaymentService
import retrofit2.Retrofit

/**
 * Registered under ReceiptApi, not PaymentService, despite its name.
 */
object PaymentServiceCreator : (() -> Retrofit) -> RetrofitPaymentService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitPaymentService {
        return RetrofitPaymentService(retrofit)
    }
}

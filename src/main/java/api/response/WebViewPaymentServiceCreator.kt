package api.response

import net.jalvivia.android.api.xl.services.RetrofitWebViewPaymentService
import retrofit2.Retrofit

/**
 * Registered under PaymentService, while ReceiptApi goes to ReceiptServiceCreator instead.
 */
object WebViewPaymentServiceCreator :
    (() -> Retrofit) -> RetrofitWebViewPaymentService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitWebViewPaymentService {
        return RetrofitWebViewPaymentService(retrofit)
    }
}

package api.response

import net.jalvivia.android.api.xl.services.RetrofitQuotasService
import retrofit2.Retrofit

/**
 * Registered under GalbeZaQuotaApi and passes the Retrofit supplier through.
 */
object QuotasServiceCreator : (() -> Retrofit) -> RetrofitQuotasService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitQuotasService {
        return RetrofitQuotasService(retrofit)
    }
}

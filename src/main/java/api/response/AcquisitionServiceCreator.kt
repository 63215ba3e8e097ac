/*
 * Builds a RetrofitAcquisitionService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the MarketingCodeApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitAcquisitionService
import retrofit2.Retrofit

object AcquisitionServiceCreator : (() -> Retrofit) -> RetrofitAcquisitionService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitAcquisitionService {
        return RetrofitAcquisitionService(retrofit)
    }
}

/*
 * Builds a RetrofitFeatureRightsService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the RightsService key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitFeatureRightsService
import retrofit2.Retrofit

object FeatureRightsServiceCreator : (() -> Retrofit) -> RetrofitFeatureRightsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitFeatureRightsService {
        return RetrofitFeatureRightsService(retrofit)
    }
}

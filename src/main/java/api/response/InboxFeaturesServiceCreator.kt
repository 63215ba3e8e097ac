/*
 * Builds a RetrofitInboxFeaturesService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the FeaturesService key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitInboxFeaturesService
import retrofit2.Retrofit

object InboxFeaturesServiceCreator :
    (() -> Retrofit) -> RetrofitInboxFeaturesService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitInboxFeaturesService {
        return RetrofitInboxFeaturesService(retrofit)
    }
}

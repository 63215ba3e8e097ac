/*
 * Builds a RetrofitSocialEventService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the SocialEventApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitSocialEventService
import retrofit2.Retrofit

object SocialEventServiceCreator : (() -> Retrofit) -> RetrofitSocialEventService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitSocialEventService {
        return RetrofitSocialEventService(retrofit)
    }
}

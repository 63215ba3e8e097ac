/*
 * Builds a RetrofitContactFilterService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the ContactFilterApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitContactFilterService
import retrofit2.Retrofit

object ContactFilterServiceCreator : (() -> Retrofit) -> RetrofitContactFilterService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitContactFilterService {
        return RetrofitContactFilterService(retrofit)
    }
}

/*
 * Builds a RetrofitCallInterestsService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the CallInterestsApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitCallInterestsService
import retrofit2.Retrofit

object CallInterestsServiceCreator : (() -> Retrofit) -> RetrofitCallInterestsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitCallInterestsService {
        return RetrofitCallInterestsService(retrofit)
    }
}

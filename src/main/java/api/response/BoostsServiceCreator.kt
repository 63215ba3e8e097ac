/*
 * Builds a RetrofitBoostsService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under BoostApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitBoostsService
import retrofit2.Retrofit

object BoostsServiceCreator : (() -> Retrofit) -> RetrofitBoostsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitBoostsService {
        return RetrofitBoostsService(retrofit)
    }
}

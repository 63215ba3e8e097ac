/*
 * Builds a RetrofitLiveAreaService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under LiveAreaService.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitLiveAreaService
import retrofit2.Retrofit

object LiveAreaServiceCreator : (() -> Retrofit) -> RetrofitLiveAreaService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitLiveAreaService {
        return RetrofitLiveAreaService(retrofit)
    }
}

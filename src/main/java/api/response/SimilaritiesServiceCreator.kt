/*
 * Builds a RetrofitSimilaritiesService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the SimilaritiesApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitSimilaritiesService
import retrofit2.Retrofit

object SimilaritiesServiceCreator : (() -> Retrofit) -> RetrofitSimilaritiesService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitSimilaritiesService {
        return RetrofitSimilaritiesService(retrofit)
    }
}

/*
 * Builds a RetrofitSavedSearchService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the SavedSearchApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitSavedSearchService
import retrofit2.Retrofit

object SavedSearchServiceCreator : (() -> Retrofit) -> RetrofitSavedSearchService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitSavedSearchService {
        return RetrofitSavedSearchService(retrofit)
    }
}

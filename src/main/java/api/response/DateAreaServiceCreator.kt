/*
 * Builds a RetrofitDateAreaService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under DateSectionsApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitDateAreaService
import retrofit2.Retrofit

object DateAreaServiceCreator : (() -> Retrofit) -> RetrofitDateAreaService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitDateAreaService {
        return RetrofitDateAreaService(retrofit)
    }
}

/*
 * Builds a RetrofitGeoService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under GeoService.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitGeoService
import retrofit2.Retrofit

object GeoServiceCreator : (() -> Retrofit) -> RetrofitGeoService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitGeoService {
        return RetrofitGeoService(retrofit)
    }
}

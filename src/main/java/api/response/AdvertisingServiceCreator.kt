/*
 * Builds a RetrofitAdvertisingService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the AdvertisingApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitAdvertisingService
import retrofit2.Retrofit

object AdvertisingServiceCreator : (() -> Retrofit) -> RetrofitAdvertisingService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitAdvertisingService {
        return RetrofitAdvertisingService(retrofit)
    }
}

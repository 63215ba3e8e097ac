package api.response

import net.jalvivia.android.api.xl.services.RetrofitTrackingService
import retrofit2.Retrofit

/**
 * Builds a RetrofitTrackingService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under the OptinsApi key.
 */
object TrackingServiceCreator : (() -> Retrofit) -> RetrofitTrackingService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitTrackingService {
        return RetrofitTrackingService(retrofit)
    }
}

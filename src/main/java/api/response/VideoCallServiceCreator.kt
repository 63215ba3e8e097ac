package api.response

import net.jalvivia.android.api.xl.services.RetrofitVideoCallService
import retrofit2.Retrofit

/**
 * Builds a RetrofitVideoCallService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under VideoCallApi.
 */
object VideoCallServiceCreator : (() -> Retrofit) -> RetrofitVideoCallService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitVideoCallService {
        return RetrofitVideoCallService(retrofit)
    }
}

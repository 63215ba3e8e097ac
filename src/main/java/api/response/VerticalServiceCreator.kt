package api.response

import net.jalvivia.android.api.xl.services.RetrofitVerticalService
import retrofit2.Retrofit

/**
 * Builds a RetrofitVerticalService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under VerticalVisibilityApi.
 */
object VerticalServiceCreator : (() -> Retrofit) -> RetrofitVerticalService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitVerticalService {
        return RetrofitVerticalService(retrofit)
    }
}

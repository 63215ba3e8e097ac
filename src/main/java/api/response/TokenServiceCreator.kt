package api.response

import net.jalvivia.android.api.xl.services.RetrofitTokenService
import retrofit2.Retrofit

/**
 * Builds a RetrofitTokenService for AutoLoginApi; it sits in builders, so it gets the main
 * supplier.
 */
object TokenServiceCreator : (() -> Retrofit) -> RetrofitTokenService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitTokenService {
        return RetrofitTokenService(retrofit)
    }
}

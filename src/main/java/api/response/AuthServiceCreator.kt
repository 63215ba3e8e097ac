/*
 * Builds a RetrofitAuthService; RetrofitServiceFactory registers it only in authBuilders, so it
 * receives the auth Retrofit supplier.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitAuthService
import retrofit2.Retrofit

object AuthServiceCreator : (() -> Retrofit) -> RetrofitAuthService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitAuthService {
        return RetrofitAuthService(retrofit)
    }
}

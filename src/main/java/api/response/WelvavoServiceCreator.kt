/*
 * Builds a RetrofitWelvavoService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under the FaqApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitWelvavoService
import retrofit2.Retrofit

object WelvavoServiceCreator : (() -> Retrofit) -> RetrofitWelvavoService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitWelvavoService {
        return RetrofitWelvavoService(retrofit)
    }
}

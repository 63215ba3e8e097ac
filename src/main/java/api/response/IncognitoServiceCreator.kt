/*
 * Builds a RetrofitIncognitoService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under IncognitoService.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitIncognitoService
import retrofit2.Retrofit

object IncognitoServiceCreator : (() -> Retrofit) -> RetrofitIncognitoService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitIncognitoService {
        return RetrofitIncognitoService(retrofit)
    }
}

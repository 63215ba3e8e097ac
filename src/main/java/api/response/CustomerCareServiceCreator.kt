/*
 * Builds a RetrofitCustomerCareService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the GenderChangeApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitCustomerCareService
import retrofit2.Retrofit

object CustomerCareServiceCreator : (() -> Retrofit) -> RetrofitCustomerCareService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitCustomerCareService {
        return RetrofitCustomerCareService(retrofit)
    }
}

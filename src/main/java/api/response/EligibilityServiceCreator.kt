/*
 * Builds a RetrofitEligibilityService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the EligibilityService key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitEligibilityService
import retrofit2.Retrofit

object EligibilityServiceCreator : (() -> Retrofit) -> RetrofitEligibilityService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitEligibilityService {
        return RetrofitEligibilityService(retrofit)
    }
}

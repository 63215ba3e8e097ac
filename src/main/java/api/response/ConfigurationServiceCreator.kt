/*
 * Builds a RetrofitConfigurationService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the ConfigurationsApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitConfigurationService
import retrofit2.Retrofit

object ConfigurationServiceCreator : (() -> Retrofit) -> RetrofitConfigurationService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitConfigurationService {
        return RetrofitConfigurationService(retrofit)
    }
}

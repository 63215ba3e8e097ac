/*
 * Builds a RetrofitCrossSellService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under CrossSellApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitCrossSellService
import retrofit2.Retrofit

object CrossSellServiceCreator : (() -> Retrofit) -> RetrofitCrossSellService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitCrossSellService {
        return RetrofitCrossSellService(retrofit)
    }
}

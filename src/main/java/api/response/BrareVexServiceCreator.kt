/*
 * Builds a RetrofitBrareVexService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under the KeyValueApi key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitBrareVexService
import retrofit2.Retrofit

object BrareVexServiceCreator : (() -> Retrofit) -> RetrofitBrareVexService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitBrareVexService {
        return RetrofitBrareVexService(retrofit)
    }
}

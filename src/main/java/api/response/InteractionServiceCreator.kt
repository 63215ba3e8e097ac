/*
 * Builds a RetrofitInteractionService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the InteractionsService key.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitInteractionService
import retrofit2.Retrofit

object InteractionServiceCreator : (() -> Retrofit) -> RetrofitInteractionService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitInteractionService {
        return RetrofitInteractionService(retrofit)
    }
}

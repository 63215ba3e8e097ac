/*
 * Builds a RetrofitConversationRightsService from the unevaluated Retrofit supplier;
 * RetrofitServiceFactory registers it under the ConversationRightsApi key in builders.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitConversationRightsService
import retrofit2.Retrofit

object ConversationRightsServiceCreator : (() -> Retrofit) -> RetrofitConversationRightsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitConversationRightsService {
        return RetrofitConversationRightsService(retrofit)
    }
}

package api.response

import net.jalvivia.android.api.xl.services.RetrofitThreadsConversationService
import retrofit2.Retrofit

/**
 * Registered under ThreadsService, which is distinct from ThreadReadServiceCreator's ThreadReadApi
 * key.
 */
object ThreadsConversationServiceCreator : (() -> Retrofit) -> RetrofitThreadsConversationService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitThreadsConversationService {
        return RetrofitThreadsConversationService(retrofit)
    }
}

/*
 * Builds a RetrofitMessagesService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under MessagesApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitMessagesService
import retrofit2.Retrofit

object MessagesServiceCreator : (() -> Retrofit) -> RetrofitMessagesService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitMessagesService {
        return RetrofitMessagesService(retrofit)
    }
}

/*
 * Despite its name, builds a RetrofitThreadsService, not the conversation variant, passing the
 * Retrofit supplier through without calling it.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitThreadsService
import retrofit2.Retrofit

/**
 * Registered under ThreadReadApi, not ThreadsService.
 */
object ThreadReadServiceCreator : (() -> Retrofit) -> RetrofitThreadsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitThreadsService {
        return RetrofitThreadsService(retrofit)
    }
}

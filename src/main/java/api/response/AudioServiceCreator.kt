package api.response

import net.jalvivia.android.api.xl.services.RetrofitAudioService
import retrofit2.Retrofit

/**
 * Registered under ElneTorApi and passes the Retrofit supplier straight through.
 */
object AudioServiceCreator : (() -> Retrofit) -> RetrofitAudioService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitAudioService {
        return RetrofitAudioService(retrofit)
    }
}

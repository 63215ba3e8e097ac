/*
 * Builds a RetrofitSongService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under FavoriteSongApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitSongService
import retrofit2.Retrofit

object SongServiceCreator : (() -> Retrofit) -> RetrofitSongService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitSongService {
        return RetrofitSongService(retrofit)
    }
}

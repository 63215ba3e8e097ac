/*
 * Builds a RetrofitPicturesService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under PictureApi.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitPicturesService
import retrofit2.Retrofit

object PicturesServiceCreator : (() -> Retrofit) -> RetrofitPicturesService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitPicturesService {
        return RetrofitPicturesService(retrofit)
    }
}

/*
 * Builds a RetrofitLiveRoomsService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under LiveRoomService.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitLiveRoomsService
import retrofit2.Retrofit

object LiveRoomsServiceCreator : (() -> Retrofit) -> RetrofitLiveRoomsService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitLiveRoomsService {
        return RetrofitLiveRoomsService(retrofit)
    }
}

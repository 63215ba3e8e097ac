/*
 * Builds a RetrofitLobbyService from the unevaluated Retrofit supplier; RetrofitServiceFactory
 * registers it under LobbyService.
 */
package api.response

import net.jalvivia.android.api.xl.services.RetrofitLobbyService
import retrofit2.Retrofit

object LobbyServiceCreator : (() -> Retrofit) -> RetrofitLobbyService {
    override fun invoke(retrofit: () -> Retrofit): RetrofitLobbyService {
        return RetrofitLobbyService(retrofit)
    }
}

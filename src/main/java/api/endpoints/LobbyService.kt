package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.liverooms.JsonLobby

/**
 * Lobby endpoints that return the lobby joined and allow leaving it.
 */
interface LobbyService {

    /**
     * Joins a specified lobby
     *
     * @param websocketSessionId the websocket session id sent with the lobby type ("blind2date")
     * @return a [JsonLobby]
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun joinLobby(websocketSessionId: String?): Response2<JsonLobby>

    /**
     * Leaves lobby
     *
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun leaveLobby(): Response2<Void>

    /**
     * Keys and constants for HTTP requests
     */
    companion object Constants {
        // Join and leave take no path placeholders.
        const val joinLobbyPath = "/lobby/join"
        const val leaveLobbyPath = "/lobby/leave"
        // The lobby type that joinLobby sends.
        const val blind2DateKey = "blind2date"
    }
}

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
     * @param lobby the type of lobby to join ("blind2date" )
     * @return a [JsonLobby]
     * @throws XlException on API error
     */
    @Throws(XlException::class)
    fun joinLobby2(lobby: String?): Response2<JsonLobby>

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
        // Lobby type value passed to joinLobby2; a null lobby sends no type.
        const val blind2DateKey = "blind2date"
    }
}

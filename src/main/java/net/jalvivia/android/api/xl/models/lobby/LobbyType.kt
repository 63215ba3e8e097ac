/*
 * Pairs a lobby type string with a websocket session id, both declared non-null.
 */
package net.jalvivia.android.api.xl.models.lobby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LobbyType(
    @Json(name = "lobby_type")
    val lobbyType: String,
    @Json(name = "websocket_session_id")
    val websocketSessionId: String,
)

/*
 * Serializable message with serial name "lobbyDoubleConnection" whose payload is a LobbySessionId,
 * handed back untyped as Any by getDetailsAny.
 */
package net.jalvivia.android.websocket.api

import details.DetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("lobbyDoubleConnection")
data class LobbyDoubleConnection(
    val details: LobbySessionId
) : DetailsProvider {
    override fun getDetailsAny(): Any = details
}

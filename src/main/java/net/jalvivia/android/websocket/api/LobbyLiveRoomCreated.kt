package net.jalvivia.android.websocket.api

import details.DetailsProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The live room a lobby's members are sent to once it is created.
 */
@Serializable
@SerialName("lobbyLiveRoomCreated")
data class LobbyLiveRoomCreated(
    val liveRoom: LiveRoom
) : DetailsProvider {
    override fun getDetailsAny(): Any = liveRoom

    @Serializable
    data class LiveRoom(val id: String)
}

package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import websocketmodel.WebSocketMessage

/**
 * The server's answer to [LoginRequest]; its session id identifies this socket in later calls.
 */
@Serializable
@SerialName("loginResult")
data class LoginResult(val session: Session? = null) : WebSocketMessage {
    @Serializable
    data class Session(val id: String)
}

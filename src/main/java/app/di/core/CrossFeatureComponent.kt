package app.di.core

import app.session.WebSocketStatesManager
import app.websocket.WebSocketManager
import login.LoginEvents

/**
 * Services shared by several features: the start-of-session calls and the websocket.
 */
interface CrossFeatureComponent {
    val loginEvents: LoginEvents

    val webSocketStatesManagerProvider: WebSocketStatesManager

    val webSocketClient: WebSocketManager
}

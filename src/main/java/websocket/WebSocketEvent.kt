package websocket

import websocketmodel.WebSocketMessage

/**
 * A pushed message whose details are read untyped.
 */
interface WebSocketEvent : WebSocketMessage {
    val details: Any
}

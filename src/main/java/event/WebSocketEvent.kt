package event

import websocketmodel.WebSocketMessage

/**
 * A pushed message with typed details.
 */
interface WebSocketEvent<D> : WebSocketMessage {
    val details: D
}

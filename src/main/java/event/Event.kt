package event

import websocketmodel.WebSocketMessage

/**
 * A pushed message that hands its payload out as [data].
 */
interface Event : WebSocketMessage {
    val data: Any?
}

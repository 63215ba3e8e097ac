package fd1

import websocketmodel.WebSocketMessage

/**
 * A pushed message that keeps its details private and hands them out on request.
 */
interface Payload : WebSocketMessage {
    fun getDetailsAsObject(): Any
}

package details

import websocketmodel.WebSocketMessage

/**
 * A pushed message that hands its details out untyped.
 */
interface DetailsProvider : WebSocketMessage {
    fun getDetailsAny(): Any
}

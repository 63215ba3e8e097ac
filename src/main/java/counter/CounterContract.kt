package counter

import websocketmodel.WebSocketMessage

/**
 * A pushed counter update; [details] holds its new value.
 */
interface CounterContract : WebSocketMessage {
    fun details(): Any
}

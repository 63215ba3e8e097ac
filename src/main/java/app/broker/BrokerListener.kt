package app.broker

import io.hce.rtcengine.HceError

/**
 * Listener for broker (WebSocket / STOMP) connection events.
 *
 * Receives state changes and connection errors from [Broker] implementations.
 */
interface BrokerListener {

    /** Called when the broker connection state changes. */
    fun onStateChanged(state: ConnectionState)

    /** Called when a connection or protocol error occurs. */
    fun onError(error: HceError)
}

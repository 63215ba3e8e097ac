/*
 * Completes engine initialization once this WebSocket broker and the STOMP broker have both
 * reported CONNECTED. Every state is also forwarded to the call room, and a broker error fails
 * initialization through the shared holder.
 */
package app.chat

import app.broker.BrokerListener
import app.broker.ConnectionState
import app.broker.BrokerRegistry
import app.chat.CallManager.callRoom
import app.chat.CallManager.completeInitialize
import app.chat.CallManager.initialized
import app.chat.CallManager.notifyInitializeError
import io.hce.rtcengine.HceError
import io.hce.rtcengine.InitializeListener

/**
 * Tracks the WebSocket broker connection while the engine initializes.
 *
 * @property listener initialize listener
 * @property holder initialize listener holder from [CallManager]
 * @property group group or not
 */
internal class WebSocketBrokerStateListener(
    private val listener: InitializeListener,
    private val holder: InitializeListenerHolder,
    val group: Boolean
) : BrokerListener {

    override fun onStateChanged(state: ConnectionState) {
        // Connection states count toward initialization only until it completes; after that they
        // just pass through to the room.
        if (initialized.not()) {
            when (state) {
                ConnectionState.CONNECTED -> {
                    // This broker is marked connected before the other is checked. Whichever of
                    // the two brokers connects second finds the other marked and completes
                    // initialization, so their order does not matter.
                    BrokerRegistry.setConnected("group_webSocket_broker", true)
                    if (BrokerRegistry.isConnected("group_stomp_broker")) {
                        completeInitialize(listener)
                    }
                }
                else-> {}
            }
        }

        callRoom?.onBrokerStateChanged("group_webSocket_broker", state)
    }

    override fun onError(error: HceError) {
        // Drops this broker's registry entry, reports through the holder and then nulls it, so
        // later errors from either listener find the holder empty.
        BrokerRegistry.remove("group_webSocket_broker")
        notifyInitializeError(holder.listener, error)
        holder.listener = null
    }
}

/*
 * Does for the STOMP broker what the WebSocket listener does for its broker. It records this
 * broker's CONNECTED state, completes initialization once both brokers are connected, and forwards
 * every state to the call room.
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
 * Tracks the STOMP broker connection while the engine initializes.
 *
 * @property listener initialize listener
 * @property holder initialize listener holder from [CallManager]
 */
internal class StompBrokerStateListener(
    private val listener: InitializeListener,
    private val holder: InitializeListenerHolder,
    val group: Boolean
) : BrokerListener {

    override fun onStateChanged(state: ConnectionState) {
        if (initialized.not()) {
            when (state) {
                ConnectionState.CONNECTED -> {
                    // Whichever of the two brokers connects second finds the other marked and
                    // completes initialization.
                    BrokerRegistry.setConnected("group_stomp_broker", true)
                    if (BrokerRegistry.isConnected("group_webSocket_broker")) {
                        completeInitialize(listener)
                    }
                }
                else-> {}
            }
        }

        callRoom?.onBrokerStateChanged("group_stomp_broker", state)
    }

    override fun onError(error: HceError) {
        // Unlike the WebSocket listener, this leaves the broker's registry entry in place. It
        // reports through the holder, then clears it.
        notifyInitializeError(holder.listener, error)
        holder.listener = null
    }
}

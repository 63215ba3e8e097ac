package app.broker

/**
 * Listener for messages and lifecycle events received from a [Broker].
 * Used by e.g. [SfuClient] to handle incoming responses and close events.
 */
interface SocketListener {

    /**
     * Called when a message is received on a subscribed channel.
     *
     * @param message The raw message payload (typically JSON).
     */
    fun onMessage(message: String)

    /**
     * Called when the connection is closed.
     */
    fun onClosed()
}

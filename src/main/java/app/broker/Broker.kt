package app.broker

/**
 * Abstraction for a message broker (e.g. STOMP over WebSocket or raw WebSocket).
 *
 * Used for pub/sub messaging with channels, e.g. SFU signaling (publisher offer,
 * subscriber offer, trickle). Exposes connection type, state, and reconnect behavior.
 */
interface Broker {
    /**
     * Connect to the broker.
     */
    fun connect()

    /**
     * Disconnect and release resources.
     */
    fun close()

    /**
     * Subscribe to a destination/channel and receive messages via [messageListener].
     *
     * @param channel The destination (e.g. group or room id).
     * @param senderId Sender id.
     * @param messageListener Receives raw message strings and close notifications.
     */
    fun subscribe(channel: String, senderId: String, messageListener: SocketListener)

    /**
     * Publish a message to the given channel.
     *
     * @param channel The destination (e.g. group or room id).
     * @param msg The message payload (typically JSON).
     */
    fun publish(channel: String, msg: String)

    /**
     * Unsubscribe from the given channel.
     *
     * @param channel The destination (e.g. group or room id).
     */
    fun unsubscribe(channel: String)

    /**
     * Whether the broker should automatically reconnect after disconnection.
     */
    var isAutoReconnect  : Boolean

    /**
     * Type of broker connection protocol.
     */
    val type: BrokerType

    /**
     * Broker's connection state.
     */
    val state: ConnectionState
}

package app.broker

/**
 * Type of broker connection protocol.
 *
 * Used to choose the broker implementation (e.g. via [BrokerFactory]), e.g. STOMP or raw WebSocket.
 */
enum class BrokerType {
    /**
     * Order matters only if ordinals are persisted or compared; the factory maps by name.
     */
    STOMP,
    WEB_SOCKET,

}

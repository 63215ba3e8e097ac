package app.broker

/**
 * State of a broker (e.g. WebSocket/STOMP) connection.
 */
enum class ConnectionState {
    /** Initial state before any connect attempt. */
    NEW,
    /** Connection attempt in progress. */
    CONNECTING,
    /** Connection established and ready. */
    CONNECTED,
    /** Disconnect requested; teardown in progress. */
    DISCONNECTING,
    /** Disconnected. */
    DISCONNECTED
}

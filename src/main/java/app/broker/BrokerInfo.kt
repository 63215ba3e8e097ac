package app.broker

/**
 * Connection and authentication info for a broker (e.g. STOMP/WebSocket server).
 *
 * @property uri The broker endpoint path or URL.
 * @property login Login name for broker authentication.
 * @property passcode Passcode or password for broker authentication.
 * @property version Protocol or API version (e.g. "v1").
 * @property createdAt Timestamp when this config was created.
 * @property expiredAt Timestamp when this config expires.
 */
data class BrokerInfo(
    val uri: String,
    val login: String,
    val passcode: String,
    val version: String = "v1",
    val createdAt: Long,
    val expiredAt: Long,
)

/*
 * Keeps one OkHttp websocket session. connect opens the socket. On open, the listener sends a
 * login request built from the stored token. After that it answers ping messages with pong and
 * decodes notification messages, which it posts to the event bus. A login result's session id is
 * written into the shared state. On failure the state is cleared and the socket is reopened up to
 * three times with growing delays, sleeping on the callback thread. disconnect closes the socket,
 * drops the reference and clears the state.
 */
package app.websocket

import eventbus.Publisher
import java.time.Clock
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import net.jalvivia.android.websocket.api.LoginRequest
import net.jalvivia.android.websocket.api.LoginResult
import websocketmodel.WebSocketMessage
import websocketmodel.json
import websocket.state.WebsocketSessionState

class WebSocketManager(
    private val eventBusPublisher: Publisher,
    val logger: Logger,
    val clientId: String,
    val clock: Clock,
    url: String,
    val state: WebsocketSessionState) {

    /**
     * Written by callers and read inside OkHttp's listener callbacks, which run on OkHttp's own
     * threads.
     */
    @Volatile
    private var webSocket: WebSocket? = null
    private var loginToken: String? = null
    /**
     * Counts consecutive failures. onOpen resets it, so the limit of three applies per outage.
     */
    private var reconnectAttempts: Int = 0
    private val request = Request.Builder().url(url).build()
    @Volatile
    private var reconnectEnabled = true

    private val listener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            logger.logInfo("onOpen() - reponse code : ${response.code} - response message : ${response.message}")
            reconnectAttempts = 0
            // Without a token nothing is sent here. Login then happens when setLoginToken supplies
            // one.
            sendLoginRequest()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            logger.logInfo("onMessage($text)")
            handleIncomingMessage(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            logger.logError(t, "Websocket onFailure()")
            state.clear()

            if (reconnectEnabled && reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
                // Delays grow linearly: 1 s, 2 s and 3 s for attempts 0, 1 and 2. After the third
                // failed retry no more reconnects happen until a successful open resets the
                // counter.
                Thread.sleep((reconnectAttempts + 1) * RECONNECT_DELAY_MS)
                reconnectAttempts++
                // Retries only if retrying is still on and the socket was not closed or replaced meanwhile.
                if (reconnectEnabled && this@WebSocketManager.webSocket === webSocket) {
                    connect()
                }
            }
        }

        // A clean close only logs and never triggers a reconnect.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            logger.logInfo("onClosed() - code : $code - reason : $reason")
        }
    }

    fun setLoginToken(token: String?) {
        // A null or unchanged token is ignored. A new token is sent at once on the current socket.
        if (token != null && loginToken != token) {
            loginToken = token
            sendLoginRequest()
        }
    }

    fun connect() {
        // Each call builds a new client and replaces the reference. Failures from an older socket
        // then fail the identity check in onFailure and do not reconnect.
        webSocket = OkHttpClient().newWebSocket(request, listener)
    }

    fun disconnect() {
        // Clearing the reference after closing also stops a pending retry in onFailure from
        // reopening the socket.
        webSocket?.close(CLOSE_CODE_NORMAL, "App is destroyed or user has logged out")
        webSocket = null
        state.clear()
    }

    private fun sendLoginRequest() {
        loginToken?.let {
            val loginRequest = json.encodeToString(LoginRequest.serializer(), LoginRequest(clientId, it))
            sendText(loginRequest)
        }
    }

    private fun handleIncomingMessage(message: String) {
        when {
            // Every occurrence of the ping text is swapped for pong and echoed back. For example,
            // "ping42" becomes "pong42".
            message.startsWith(PING_MESSAGE) -> {
                logger.logDebug(message)
                message.replace(PING_MESSAGE, PONG_MESSAGE).also(::sendText)
            }

            // Only text containing this key is decoded. Other messages are ignored without logging
            // beyond onMessage.
            message.contains("notificationType") -> try {
                val deserializer = PolymorphicSerializer(WebSocketMessage::class)
                val notification = json.decodeFromString(deserializer, message)
                logger.logDebug(notification.toString())
                // The session id is stored before the notification reaches event bus subscribers.
                handleLoginResult(notification)
                eventBusPublisher.post(notification)
            } catch (e: SerializationException) {
                logger.logError(e, "Can not be deserialized : $message")
            }
        }
    }

    /**
     * The text is logged as outgoing even when no socket exists and nothing was sent.
     */
    fun sendText(text: String) {
        webSocket?.send(text)
        logger.logOutgoing(text)
    }

    /**
     * Only a LoginResult with a non-null session and id updates the state. Other messages pass
     * through unchanged.
     */
    private fun handleLoginResult(message: WebSocketMessage) {
        (message as? LoginResult)?.session?.id?.let {
            logger.logDebug("Session Id : $it")
            state.setId(it)
        }
    }

    fun enableReconnect() {
        reconnectEnabled = true
    }

    /**
     * onFailure checks this flag both before and after its sleep, so disabling it during the delay
     * still prevents the reconnect.
     */
    fun disableReconnect() {
        reconnectEnabled = false
    }

    companion object {
        /**
         * The standard websocket status code for a normal closure.
         */
        const val CLOSE_CODE_NORMAL = 1000
        const val PING_MESSAGE = "ping"
        const val PONG_MESSAGE = "pong"
        const val MAX_RECONNECT_ATTEMPTS = 3
        private val RECONNECT_DELAY_MS = 1000L
    }
}

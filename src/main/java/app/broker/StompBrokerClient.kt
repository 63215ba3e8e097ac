/*
 * A STOMP 1.1 client that runs over an OkHttp WebSocket and reports state changes and errors to a
 * BrokerListener. connect opens the socket, and onOpen then sends CONNECT with the broker
 * credentials. Incoming binary frames are parsed and routed by command through the stompCommands
 * table on the call engine thread. CONNECTED runs any deferred subscriptions. A subscription's
 * RECEIPT marks it live and flushes the payloads buffered for it, and the DISCONNECT receipt ends
 * the session. Per-channel maps hold subscription data, and receiptIds ties outstanding receipts
 * to channels; connect must run before any send because webSocket is lateinit.
 */
package app.broker

import android.os.SystemClock
import androidx.collection.ArrayMap
import app.chat.CallEngineExecutors
import app.chat.ErrorCode2
import net.api.errors.ServiceException2
import okio.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import io.hce.rtcengine.HceError
import io.hce.rtcengine.net.data.ResEndpointConfigs
import java.io.StringReader
import java.util.Date
import java.util.LinkedList
import java.util.Scanner
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.function.Function
import logging.Logger

/**
 * getEndpointConfigs is applied to "stomp" to fetch fresh URL, credentials and validity times
 * whenever the connection details are refreshed.
 */
class StompBrokerClient(
    private var brokerInfo: BrokerInfo,
    private val brokerListener: BrokerListener,
    private val getEndpointConfigs: Function<String, ResEndpointConfigs>,
) : Broker {
    override val type: BrokerType
        get() = BrokerType.STOMP

    /**
     * Set by connect and cleared by close and resetSession; onFailure reconnects only while this
     * is true.
     */
    private var active: Boolean = false
    private var autoReconnectEnabled: Boolean = false
    private var connectionState: ConnectionState = ConnectionState.NEW
    /**
     * Runs at most once, on the next CONNECTED frame, and is then cleared; it sends SUBSCRIBE for
     * every channel in channelSubscriptionInfo at that moment, so one closure covers all subscribe
     * calls made before connecting.
     */
    private var pendingSubscribe: (() -> Unit)? = null
    /**
     * Set when an ERROR frame reports a login failure while auto-reconnect is on; the next
     * onFailure then refreshes credentials before it reconnects.
     */
    private var authFailurePendingRetry: Boolean = false
    private var reconnectFuture: ScheduledFuture<*>? = null
    private var refreshFuture: ScheduledFuture<*>? = null
    /**
     * The dispatch table for incoming frames; dispatchMessage stops at the first entry whose
     * command matches, and frames with other commands are dropped without a handler.
     */
    private val stompCommands: Array<CommandHandler> =
        arrayOf(
            CommandHandler(COMMAND_MESSAGE, this::handleMessageCommand),
            CommandHandler(COMMAND_RECEIPT, this::handleReceiptCommand),
            CommandHandler(COMMAND_CONNECTED, this::handleConnectedCommand),
            CommandHandler(COMMAND_ERROR, this::handleErrorCommand),
            CommandHandler(COMMAND_UNKNOWN, this::handleUnknownCommand),
        )
    /**
     * Created by connect and cancelled and nulled in resetSession; queue keep-alive tasks are
     * scheduled on it only while it is non-null.
     */
    private var keepAliveTimer: Timer? = null

    //STOMP commands
    companion object {
        private const val COMMAND_CONNECT = "CONNECT"
        private const val COMMAND_CONNECTED = "CONNECTED"
        private const val COMMAND_DISCONNECT = "DISCONNECT"

        private const val COMMAND_SEND = "SEND"
        private const val COMMAND_MESSAGE = "MESSAGE"
        private const val COMMAND_RECEIPT = "RECEIPT"

        private const val COMMAND_SUBSCRIBE = "SUBSCRIBE"
        private const val COMMAND_UNSUBSCRIBE = "UNSUBSCRIBE"
        private const val COMMAND_ERROR = "ERROR"
        private const val COMMAND_UNKNOWN = "UNKNOWN"

        private const val HEADER_LOGIN = "login"
        private const val HEADER_PASSCODE = "passcode"
        private const val HEADER_ACCEPT_VERSION = "accept-version"
        private const val HEADER_HEART_BEAT = "heart-beat"

        /**
         * Message destination.
         */
        private const val HEADER_DESTINATION = "destination"
        private const val HEADER_CONTENT_TYPE = "content-type"

        /**
         * The message broker generates a id for the message which is sent on to consumers.
         */
        private const val HEADER_MESSAGE_ID = "message-id"

        /**
         * A receipt header value which allows the notification of a when the frame has been processed by the server.
         * receipt-id for RECEIPT command frame.
         * receipt for other command type frame
         */
        private const val HEADER_RECEIPT = "receipt"

        private const val HEADER_RECEIPT_ID = "receipt-id"
        private const val HEADER_ID = "id"

        /**
         * MUST be one of either auto, client or client-individual.
         */
        private const val HEADER_ACK = "ack"

        private const val HEADER_KEEP_ALIVE = "keep-alive"

        private const val HEADER_SENDER_ID = "sender-id"
        private const val HEADER_EXPIRES = "expires"
        private const val HEADER_SELECTOR = "selector"

        private const val DEFAULT_QUEUE_CAPACITY = 1000

        //Header values
        private const val KEEP_ALIVE_VALUE = "keep-alive"
        private const val ACK_MODE_AUTO = "auto"
        private const val STOMP_VERSION = "1.1"
        /**
         * For example, sender "abc" gives the selector "sender-id <> 'abc'", which asks the broker
         * to leave out frames whose sender-id header equals this client's own.
         */
        private const val SENDER_SELECTOR_FORMAT = "sender-id <> '%s'"
        /**
         * Stored in receiptIds against the DISCONNECT receipt id, so handleReceiptCommand can tell
         * it apart from subscription receipts, whose value is a channel name.
         */
        private const val DISCONNECTING_RECEIPT = "DISCONNECTING"

        private const val MAX_TRACKED_MESSAGE_IDS = 1000
        private const val MESSAGE_DEDUP_WINDOW_MS = 120_000
        private const val LOGIN_FAILED_MESSAGE = "login failed"
        private const val RECONNECT_DELAY_MS = 1_000L
        /**
         * Sent as "0,30000" in the heart-beat header: under STOMP the client offers no heart-beats
         * and asks the server for one every 30 seconds.
         */
        private const val HEART_BEAT_INTERVAL_MS = 30_000L
        private const val DEFAULT_EXPIRY_TIME_MS = 600_000L
        private const val KEEP_ALIVE_PERIOD_MS = 295_000L

        /**
         * Returns the epoch time ten minutes from now in milliseconds, as a decimal string; for
         * example, a current time of 1000000 gives "1600000".
         */
        private val defaultExpiryTimeProvider: () -> String = {
            (Date().time + DEFAULT_EXPIRY_TIME_MS).toString()
        }
    }

    private lateinit var webSocket: WebSocket
    private val webSocketFactory = OkHttpClient()
    private var requestBuilder = Request.Builder()
    /**
     * The maps below are keyed by channel, except receiptIds, which maps a receipt id to its
     * channel or to DISCONNECTING_RECEIPT.
     */
    private val messageListeners = ArrayMap<String, SocketListener>()
    private val channelSubscriptionInfo = ArrayMap<String, SubscriptionInfo>()
    private val pendingMessages = ArrayMap<String, MutableCollection<String>>()
    private val receiptIds = ConcurrentHashMap<String, String>()

    //Map < MessageId, Received Timestamp>
    private val handledMessageIds = HashMap<String, Long>()
    /**
     * Holds message ids in arrival order so that rememberMessageId can evict the oldest one once
     * MAX_TRACKED_MESSAGE_IDS is reached.
     */
    private val handledMessageIdQueue = LinkedList<String>()
    private val keepAliveTasks = HashMap<String, TimerTask>()

    /**
     * Drops the message silently unless the client is CONNECTED and the channel has a subscription
     * entry; the entry's senderId goes into the frame so the sender's own selector filters it out.
     */
    override fun publish(channel: String, msg: String) {
        if (connectionState != ConnectionState.CONNECTED) return
        val subscriptionInfo = channelSubscriptionInfo[channel] ?: return
        val senderId = subscriptionInfo.senderId
        val expiryValue = defaultExpiryTimeProvider()
        val sendHeaders = mapOf(
            HEADER_DESTINATION to channel,
            HEADER_SENDER_ID to senderId,
            HEADER_EXPIRES to expiryValue
        )
        val sendMessage = StompMessage(COMMAND_SEND, sendHeaders, msg)
        webSocket.send(serialize(sendMessage))
    }

    /**
     * active is set before the socket opens, so a failure during the handshake still counts as
     * unexpected. The refresh timer starts from the current brokerInfo validity times.
     */
    override fun connect() {
        active = true
        updateState(ConnectionState.CONNECTING)

        val request = requestBuilder.url(brokerInfo.uri).build()
        webSocket = webSocketFactory.newWebSocket(request, webSocketListener)
        scheduleRefresh()
        keepAliveTimer = Timer()
    }

    /**
     * The copied key list is needed because removeSubscription removes entries while the loop
     * runs. The state reaches DISCONNECTED and the session is reset only when the broker's RECEIPT
     * for this DISCONNECT arrives or the socket closes.
     */
    override fun close() {
        active = false
        reconnectFuture?.cancel(true)
        updateState(ConnectionState.DISCONNECTING)
        for (channel in channelSubscriptionInfo.keys.toList()) removeSubscription(channel)
        val destinationId = generateDestinationId()
        receiptIds[destinationId] = DISCONNECTING_RECEIPT
        val disconnectHeaders = mapOf(HEADER_RECEIPT to destinationId)
        val disconnectMessage = StompMessage(COMMAND_DISCONNECT, disconnectHeaders)
        this.webSocket.send(serialize(disconnectMessage))
    }

    /**
     * Each call allocates a new subscription id and empties the channel's buffered payloads. When
     * the client is not yet connected, the SUBSCRIBE is deferred through pendingSubscribe.
     */
    override fun subscribe(channel: String, senderId: String, messageListener: SocketListener) {
        messageListeners[channel] = messageListener
        val subId = generateDestinationId()
        channelSubscriptionInfo[channel] = SubscriptionInfo(subId, senderId)
        pendingMessages[channel] = arrayListOf()
        if (connectionState == ConnectionState.CONNECTED) sendSubscribe(subId, channel, senderId)
        else {
            pendingSubscribe = {
                channelSubscriptionInfo.forEach {
                    val sId = it.value.subId
                    sendSubscribe(sId, it.key, it.value.senderId)
                }
            }
        }
    }

    override fun unsubscribe(channel: String) {
        messageListeners.remove(channel)
        removeSubscription(channel)
    }

    /**
     * Does nothing for a channel with no entry. Otherwise it cancels the channel's keep-alive task
     * and sends UNSUBSCRIBE carrying the id that the SUBSCRIBE frame used.
     */
    private fun removeSubscription(channel: String) {
        channelSubscriptionInfo.remove(channel)?.let {
            pendingMessages.remove(channel)
            val task = keepAliveTasks[channel]
            task?.cancel()
            keepAliveTasks.remove(channel)
            val s = it.subId
            val unsubscribeHeaders = mapOf(HEADER_ID to s)
            val unsubscribeMessage = StompMessage(COMMAND_UNSUBSCRIBE, unsubscribeHeaders)
            webSocket.send(serialize(unsubscribeMessage))
        }
    }

    override val state: ConnectionState
        get() = connectionState

    override var isAutoReconnect: Boolean
        get() = autoReconnectEnabled
        set(enabled) {
            autoReconnectEnabled = enabled
        }

    /**
     * A receipt whose id is not in receiptIds is ignored. A subscription receipt marks the channel
     * subscribed, then hands buffered payloads to the listener in arrival order and empties the
     * buffer.
     */
    private fun handleReceiptCommand(message: StompMessage) {
        val responseReceiptId = message.headers?.get(HEADER_RECEIPT_ID) ?: return
        val destination = receiptIds.remove(responseReceiptId) ?: return
        if (destination == DISCONNECTING_RECEIPT) {
            updateState(ConnectionState.DISCONNECTED)
            resetSession()
        } else {
            channelSubscriptionInfo[destination]?.let {
                it.subscribed = true
                val listener = messageListeners[destination]
                if (listener != null) {
                    listener.onClosed()
                    val pendedMessages = pendingMessages[destination]

                    pendedMessages?.let { messages ->
                        for (pendingMessage in messages) listener.onMessage(pendingMessage)
                        messages.clear()
                    }
                    // A TimerTask can be scheduled only once, so any earlier task is cancelled and
                    // a new one is built. It runs at once and then every 295 seconds.
                    if (isQueueChannel(destination)) {
                        val task = keepAliveTasks[destination]
                        task?.cancel()
                        keepAliveTasks[destination] = object :TimerTask() {
                            override fun run() {
                                sendKeepAlive(destination)
                            }
                        }
                        keepAliveTasks[destination]?.let {
                            keepAliveTimer?.scheduleAtFixedRate(it, 0L, KEEP_ALIVE_PERIOD_MS)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the Timer thread, so the work moves to the call engine thread, and the state and
     * subscription are checked again there because either may have changed since scheduling. The
     * keep-alive is a SEND frame with no body.
     */
    private fun sendKeepAlive(destination: String) {
        CallEngineExecutors.runOnCallEngineThread {
            if (connectionState != ConnectionState.CONNECTED) return@runOnCallEngineThread
            if (!channelSubscriptionInfo.containsKey(destination)) return@runOnCallEngineThread
            val keepAliveHeaders =
                mapOf(
                    HEADER_DESTINATION to destination,
                    HEADER_KEEP_ALIVE to KEEP_ALIVE_VALUE,
                )
            val keepAliveMessage = StompMessage(COMMAND_SEND, keepAliveHeaders)
            webSocket.send(serialize(keepAliveMessage))
        }
    }

    /**
     * A frame missing the headers, payload, destination, subscription, listener or message-id is
     * dropped. uptimeMillis is monotonic, so wall-clock changes cannot disturb deduplication. The
     * id is remembered even when the payload is only buffered until the subscription receipt
     * arrives.
     */
    private fun handleMessageCommand(message: StompMessage) {
        val headers = message.headers ?: return
        val payload = message.payload ?: return
        val destination = headers[HEADER_DESTINATION] ?: return
        val subInfo = channelSubscriptionInfo[destination] ?: return
        val messageListener = messageListeners[destination] ?: return
        val messageId = headers[HEADER_MESSAGE_ID] ?: return
        val timestampMs = SystemClock.uptimeMillis()
        if (isDuplicate(messageId, timestampMs)) return
        rememberMessageId(messageId, timestampMs)
        if (!subInfo.subscribed) pendingMessages[destination]?.add(payload)
        else messageListener.onMessage(payload)
    }

    /**
     * The receipt id comes from the same counter as subscription ids, so it never equals one of
     * them. Recording it against the destination lets the RECEIPT handler find the channel again.
     */
    private fun sendSubscribe(subId: String, destination: String, senderId: String) {
        val receiptId = generateDestinationId()
        receiptIds[receiptId] = destination
        val filter = SENDER_SELECTOR_FORMAT.format(senderId)

        val subscribeHeaders = mapOf(
            HEADER_ID to subId,
            HEADER_DESTINATION to destination,
            HEADER_SELECTOR to filter,
            HEADER_RECEIPT to receiptId
        )
        val subscribeMessage = StompMessage(COMMAND_SUBSCRIBE, subscribeHeaders)
        webSocket.send(serialize(subscribeMessage))
    }

    /**
     * Clearing pendingSubscribe afterwards means later subscribe calls, made while connected, send
     * SUBSCRIBE directly.
     */
    private fun handleConnectedCommand(message: StompMessage) {
        updateState(ConnectionState.CONNECTED)
        pendingSubscribe?.invoke()
        pendingSubscribe = null
    }

    /**
     * Only payloads containing "login failed" are acted on, and other ERROR frames are ignored.
     * With auto-reconnect on, recovery is left to the onFailure path; otherwise the auth error
     * goes straight to the listener.
     */
    private fun handleErrorCommand(message: StompMessage) {
        val payload = message.payload ?: return
        if (payload.contains(LOGIN_FAILED_MESSAGE)) {
            if (autoReconnectEnabled)
                authFailurePendingRetry = true
            else
                brokerListener.onError(
                    HceError(
                        HceError.Code.STOMP_AUTH_ERROR,
                        "Stomp auth failure",
                    ),
                )
        }
    }

    /**
     * Clears listeners and subscriptions as well, so a caller must subscribe again after a reset.
     * The Timer is cancelled and nulled, and connect creates a new one.
     */
    private fun resetSession() {
        active = false
        reconnectFuture?.cancel(true)
        pendingSubscribe = null
        refreshFuture?.cancel(true)
        authFailurePendingRetry = false
        messageListeners.clear()
        channelSubscriptionInfo.clear()
        pendingMessages.clear()
        receiptIds.clear()
        handledMessageIds.clear()
        handledMessageIdQueue.clear()
        for (timer in keepAliveTasks.values) timer.cancel()
        keepAliveTasks.clear()
        keepAliveTimer?.cancel()
        keepAliveTimer = null
    }

    /**
     * Every callback that changes client state moves its work onto the call engine thread.
     */
    private val webSocketListener = object : WebSocketListener() {
        // Sends CONNECT through the socket passed to the callback, with the current brokerInfo
        // credentials, which may have been refreshed since connect.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.debug("onOpen text : $response")
            CallEngineExecutors.runOnCallEngineThread {
                val login = brokerInfo.login
                val passcode = brokerInfo.passcode
                val connectHeaders = mapOf(
                    HEADER_ACCEPT_VERSION to STOMP_VERSION,
                    HEADER_HEART_BEAT to "0,$HEART_BEAT_INTERVAL_MS",
                    HEADER_LOGIN to login,
                    HEADER_PASSCODE to passcode,
                )
                val connectMessage = StompMessage(COMMAND_CONNECT, connectHeaders)
                webSocket.send(serialize(connectMessage))
            }
        }

        // Only binary frames are parsed and dispatched; the text-frame override below only logs.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val s = bytes.string(Charsets.UTF_8)
            Logger.verbose("onMessage text res: $s")
            CallEngineExecutors.runOnCallEngineThread {
                val message = parseFrame(s)
                dispatchMessage(message)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Logger.verbose("onMessage text : $text")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Logger.debug("onClosing code : $code  reason : $reason")
        }

        // An orderly close ends the session with a full reset and never schedules a reconnect.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.debug("onClosed code : $code  reason : $reason")
            CallEngineExecutors.runOnCallEngineThread {
                updateState(ConnectionState.DISCONNECTED)
                resetSession()
            }
        }

        // An auth retry first refreshes credentials; if the refresh fails, a STOMP_AUTH_ERROR is
        // reported and no reconnect is scheduled. When a reconnect is still pending, isDone is
        // false and nothing more happens. Otherwise the socket is closed with normal-closure code
        // 1000 and, if allowed, a reconnect is scheduled for one second later.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.debug("onFailure $response")
            CallEngineExecutors.runOnCallEngineThread {
                updateState(ConnectionState.DISCONNECTED)
                if (!active) return@runOnCallEngineThread

                if (authFailurePendingRetry) {
                    authFailurePendingRetry = false
                    try {
                        refreshConfig()
                    } catch (e: ServiceException2) {
                        Logger.error(e.message + " code: " + ErrorCode2.STOMP_AUTH_ERROR.code)
                        brokerListener.onError(
                            HceError(
                                HceError.Code.STOMP_AUTH_ERROR,
                                e.message.toString(),
                                e,
                            ),
                        )
                        return@runOnCallEngineThread
                    }
                }

                if (reconnectFuture?.isDone == false) return@runOnCallEngineThread

                webSocket.close(1000, null)
                // Schedule reconnect only when auto-reconnect is allowed.
                if (autoReconnectEnabled)
                    reconnectFuture = CallEngineExecutors.schedule({ reconnect() }, RECONNECT_DELAY_MS)
            }
        }
    }

    /**
     * Opens a new socket to the current brokerInfo.uri and defers SUBSCRIBE for every known
     * channel until the next CONNECTED frame.
     */
    private fun reconnect() {
        updateState(ConnectionState.CONNECTING)
        pendingSubscribe = {
            channelSubscriptionInfo.forEach {
                val sId = it.value.subId
                sendSubscribe(sId, it.key, it.value.senderId)
            }
        }
        val request = requestBuilder.url(brokerInfo.uri).build()
        webSocket = webSocketFactory.newWebSocket(request, webSocketListener)
    }

    /**
     * For example, id "m1" stored at 10000 ms and seen again at 100000 is dropped because 90000 ≤
     * 120000. A duplicate does not refresh the stored time, so the same id at 131000 gives 121000
     * and is delivered.
     */
    private fun isDuplicate(messageId: String, timestampMs: Long): Boolean {
        val lastTimestamp = handledMessageIds[messageId]
        if (lastTimestamp != null && (timestampMs - lastTimestamp) <= MESSAGE_DEDUP_WINDOW_MS) {
            Logger.verbose("messageId $messageId was ignored (already handled).")
            return true
        }
        return false
    }

    /**
     * Evicts one oldest id before adding, so at most 1000 ids are tracked at once.
     */
    private fun rememberMessageId(messageId: String, timestampMs: Long) {
        if (handledMessageIdQueue.size >= MAX_TRACKED_MESSAGE_IDS) {
            val oldest = handledMessageIdQueue.remove()
            handledMessageIds.remove(oldest)
        }
        handledMessageIds[messageId] = timestampMs
        handledMessageIdQueue.add(messageId)
    }

    // Queue channels get a periodic client-side keep-alive.
    private fun isQueueChannel(channel: String): Boolean {
        if (channel.isEmpty()) return false
        return channel.startsWith("/queue/", ignoreCase = true)
    }

    private fun dispatchMessage(message: StompMessage) {
        for (commandHandler in stompCommands) {
            if (message.command == commandHandler.command) {
                commandHandler.handler.invoke(message)
                break
            }
        }
    }

    private fun serialize(message: StompMessage): String {
        val builder = StringBuilder()
        builder.append(message.command)
        builder.append('\n')
        val headers = message.headers
        if (headers != null) {
            for ((key, value) in headers) {
                builder.append(key)
                builder.append(':')
                builder.append(value)
                builder.append('\n')
            }
        }
        builder.append('\n')
        val payload = message.payload
        if (payload != null) {
            builder.append(payload)
            builder.append("\n\n")
        }
        builder.append("\u0000")
        return builder.toString()
    }

    /**
     * Blank input yields StompMessage.empty(). Otherwise the first newline-delimited token is the
     * command, and tokens that match HEADER_PATTERN are read as headers, with group 1 as the key
     * and group 2 as the value. A later duplicate key overwrites an earlier one.
     */
    private fun parseFrame(res: String?): StompMessage {
        if (res.isNullOrBlank()) return StompMessage.Companion.empty()

        val stream = StringReader(res)
        val scanner = Scanner(stream)
        scanner.useDelimiter("\\n")

        val command = scanner.next()
        val headers = LinkedHashMap<String, String>()
        var payload: String?
        while (scanner.hasNext(StompMessage.HEADER_PATTERN)) {
            val headerStatement = scanner.next()
            val headersMatcher = StompMessage.HEADER_PATTERN.matcher(headerStatement)
            headersMatcher.find()
            val key = headersMatcher.group(1)
            val value = headersMatcher.group(2)
            if (key != null && value != null) {
                headers[key] = value
            }
        }

        // Consumes a single whitespace character before the delimiter switches to NUL. The payload
        // is the text up to the first NUL, or null when nothing is left.
        scanner.skip("\\s")

        // The body runs up to the NUL frame terminator.
        scanner.useDelimiter("\u0000")
        payload = if (scanner.hasNext()) scanner.next() else null

        return StompMessage(command, headers, payload)
    }
    /**
     * Replaces any earlier refresh. refreshConfig schedules the next refresh, so the chain
     * continues, and a failure here is only logged.
     */
    private fun scheduleRefresh() {
        val refreshDelayMs =
            computeRefreshDelay(brokerInfo.createdAt, brokerInfo.expiredAt)
        refreshFuture?.cancel(true)
        refreshFuture =
            CallEngineExecutors.schedule({
                try {
                    refreshConfig()
                } catch (e: ServiceException2) {
                    Logger.debug(e.message)
                }
            }, refreshDelayMs)
    }

    // One minute before expiry, kept between one minute and one hour.
    private fun computeRefreshDelay(createdAtMillis: Long, expiredAtMillis: Long): Long {
        val margin = 60000L
        var delay = expiredAtMillis - createdAtMillis - margin
        if (delay > 3600000L) {
            delay = 3600000L
        }
        return if (delay < margin) 60000L else delay
    }

    /**
     * Replaces the URL, credentials and validity times but leaves the open socket as it is; the
     * new values apply at the next socket open. Both callers catch ServiceException2.
     */
    private fun refreshConfig() {
        val createService = "stomp"
        val endpointConfigs = getEndpointConfigs.apply(createService)
        val stompConfig = endpointConfigs.stomp
        brokerInfo =
            brokerInfo.copy(
                uri = stompConfig.url.wss,
                login = stompConfig.connectHeaders.login,
                passcode = stompConfig.connectHeaders.passcode,
                createdAt = stompConfig.createdAt,
                expiredAt = stompConfig.expiredAt,
            )
        scheduleRefresh()
    }

    /**
     * Notifies the listener on every call, including when the state does not change.
     */
    private fun updateState(newState: ConnectionState) {
        connectionState = newState
        brokerListener.onStateChanged(newState)
    }

    private fun handleUnknownCommand(message: StompMessage) {
        Logger.verbose("Unknown stomp message received. message: $message")
    }

    /**
     * Subscription ids and receipt ids share this counter, which yields "1", "2" and so on, so no
     * two ids collide within a client's lifetime.
     */
    private fun generateDestinationId(): String {
        return receiptCounter.incrementAndGet().toString()
    }

    private val receiptCounter = AtomicLong()

    inner class CommandHandler(val command: String, val handler: (StompMessage) -> Unit)

    /**
     * subscribed turns true when the subscription's RECEIPT arrives; until then, incoming payloads
     * for the channel are buffered in pendingMessages.
     */
    data class SubscriptionInfo(
        val subId: String,
        val senderId: String,
        var subscribed: Boolean = false
    )
}

/*
 * Keeps one OkHttp WebSocket to the broker. connect opens it, onOpen sends the stored credentials
 * and starts heartbeats, and an auth reply with status ok marks it CONNECTED. Other text frames go
 * to every subscribed SocketListener, and publish sends only while CONNECTED. Credentials are
 * refetched through getEndpointConfigs on a timer derived from their lifetime, and after a
 * rejected auth when auto-reconnect is on. When auto-reconnect is on, a server close not started
 * by close, or a socket failure, queues a reconnect one second later.
 */
package app.broker

import analytics2.MessageJson
import analytics2.scheduleTimer
import app.chat.CallEngineExecutors
import app.chat.ErrorCode2
import okio.ByteString
import io.hce.rtcengine.HceError
import io.hce.rtcengine.broker.data.ReqAuth
import io.hce.rtcengine.net.data.ResEndpointConfigs
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import logging.Logger
import net.api.errors.ServiceException2
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import java.util.function.Function

//websocket broker
class WebSocketBroker(
        private var brokerInfo: BrokerInfo,
        private val brokerListener: BrokerListener,
        private val getEndpointConfigs: Function<String, ResEndpointConfigs>
) : Broker {

    /**
     * Written only through setState, which also notifies brokerListener.
     */
    override var state = ConnectionState.NEW
        private set
    /**
     * When false, an auth rejection is reported as an error, and a close or failure queues no
     * reconnect.
     */
    override var isAutoReconnect = false

    /**
     * Replaced on each connect; calling close before the first connect throws, since this lateinit
     * property is unset.
     */
    private lateinit var webSocket: WebSocket
    private val client = OkHttpClient()
    /**
     * Built once from the initial uri; refreshed credentials change what sendAuth sends, not the
     * URL.
     */
    private var request = Request.Builder().url(brokerInfo.uri).build()

    override val type: BrokerType
        get() = BrokerType.WEB_SOCKET

    /**
     * Keyed by channel, so subscribing to the same channel again replaces its listener.
     */
    private val messageListeners = HashMap<String, SocketListener>()

    private var heartbeatTask: TimerTask? = null
    private var reconnectFuture: ScheduledFuture<*>? = null
    private var refreshFuture: ScheduledFuture<*>? = null
    /**
     * Set by a rejected auth under auto-reconnect and cleared once refreshAuth succeeds, so the
     * next close or failure fetches credentials before reconnecting.
     */
    private var needsAuthRefresh = false
    /**
     * Set by close so onClosed does not reconnect; connect resets it.
     */
    private var closedByClient = false

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            CallEngineExecutors.runOnCallEngineThread {
                Logger.d("onOpen text : $response")
                sendAuth(webSocket)
                // A new task per open, so cancelHeartbeat on a later close stops the task started
                // here.
                heartbeatTask = createHeartbeatTask()
                // heartbeat right away, then every 25 seconds
                heartbeatTask?.scheduleTimer(0L, 25000L)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            Logger.v("onMessage text : $text")
            CallEngineExecutors.runOnCallEngineThread {
                val json = Gson().fromJson(text, JsonObject::class.java)
                // A frame with an auth key is consumed as the auth reply and never reaches
                // subscribers; a missing status, or any value other than ok, is a rejection.
                if (json.has("auth")) {
                    if (json.has("status")) {
                        val status = json.get("status")
                        if (status.asString == "ok") {
                            setState(ConnectionState.CONNECTED)
                            return@runOnCallEngineThread
                        }
                    }
                    Logger.d("onMessage Auth error : $text")
                    // Under auto-reconnect the rejection is not reported here; the flag makes the
                    // following onClosed or onFailure refresh credentials first.
                    if (isAutoReconnect) {
                        needsAuthRefresh = true
                    } else {
                        brokerListener.onError(HceError(HceError.Code.WEBSOCKET_AUTH_ERROR, "WebSocket auth failure"))
                    }
                    return@runOnCallEngineThread
                }

                // Every listener gets every non-auth frame; the channel key does not filter them.
                messageListeners.values.forEach {
                    it.onMessage(text)
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            Logger.v("onMessage bytes : ${bytes.hex()}")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            Logger.d("onClosing code : $code  reason : $reason")
            setState(ConnectionState.DISCONNECTING)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Logger.d("onClosed code : $code  reason : $reason")
            // setState runs on the listener's calling thread, before the cleanup moves to the
            // engine thread.
            setState(ConnectionState.DISCONNECTED)
            CallEngineExecutors.runOnCallEngineThread {
                cancelHeartbeat()
                cancelRefresh()
                if (isAutoReconnect && !closedByClient) {
                    // A server close after an auth rejection refreshes the credentials first, as
                    // onFailure does, so the reconnect does not resend the rejected ones.
                    if (!refreshAuthIfNeeded()) return@runOnCallEngineThread
                    // The future is kept so close can cancel it and onFailure can see that a
                    // reconnect is pending.
                    reconnectFuture = CallEngineExecutors.schedule({ connect() }, 1000L)
                }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Logger.d("onFailure $response")
            setState(ConnectionState.DISCONNECTED)
            CallEngineExecutors.runOnCallEngineThread {
                // A failed refresh has already reported its error, so no cleanup or reconnect
                // follows.
                if (!refreshAuthIfNeeded()) return@runOnCallEngineThread

                // If a reconnect is already queued, this failure adds no second one.
                val future = reconnectFuture
                if (future != null && !future.isDone) {
                    return@runOnCallEngineThread
                }
                webSocket.close(1000, null)
                cancelHeartbeat()
                cancelRefresh()

                if (isAutoReconnect) {
                    reconnectFuture = CallEngineExecutors.schedule({ connect() }, 1000L)
                }
            }
        }
    }

    /**
     * Cancels any queued reconnect and marks closedByClient, so the resulting onClosed does not
     * reopen; listeners are dropped and must subscribe again.
     */
    override fun close() {
        CallEngineExecutors.runOnCallEngineThread {
            reconnectFuture?.cancel(true)
            closedByClient = true
            webSocket.close(1000, null)
            cancelHeartbeat()
            cancelRefresh()
            messageListeners.clear()
        }
    }

    /**
     * Each call opens a fresh socket and restarts the refresh timer, whose scheduleRefresh cancels
     * the previous one.
     */
    override fun connect() {
        closedByClient = false
        webSocket = client.newWebSocket(request, socketListener)
        setState(ConnectionState.CONNECTING)
        scheduleRefresh()
    }

    private fun createHeartbeatTask(): TimerTask = HeartbeatTask(this)

    private fun cancelHeartbeat() {
        heartbeatTask?.cancel()
    }

    private fun cancelRefresh() {
        refreshFuture?.cancel(true)
    }

    private fun refreshAuth() {
        // An exception here propagates before brokerInfo changes or a new refresh is scheduled;
        // callers catch ServiceException2.
        val endpointConfigs = getEndpointConfigs.apply("msb")
        val config = endpointConfigs.msb

        brokerInfo = brokerInfo.copy(login = config.username,
                passcode = config.password,
                version = config.authVersion,
                createdAt = config.createdAt,
                expiredAt = config.expiredAt
        )

        // Rescheduling from the new createdAt and expiredAt keeps refreshes recurring, with each
        // run planning the next.
        scheduleRefresh()
    }

    /**
     * Fetches new credentials after an auth rejection; false when that fails, after the error is
     * reported, so no reconnect is queued.
     */
    private fun refreshAuthIfNeeded(): Boolean {
        if (needsAuthRefresh) {
            try {
                refreshAuth()
                needsAuthRefresh = false
            } catch (f: ServiceException2) {
                Logger.e("${f.message} code: ${ErrorCode2.WEBSOCKET_AUTH_ERROR.code}")
                brokerListener.onError(HceError(HceError.Code.WEBSOCKET_AUTH_ERROR, "${f.message}", f))
                return false
            }
        }
        return true
    }

    private fun scheduleRefresh() {
        cancelRefresh()

        // one minute before the credentials expire, kept between one minute and one hour
        var interval = brokerInfo.expiredAt - brokerInfo.createdAt - (60 * 1000)
        // Example: a 30 minute lifetime gives 1,740,000 ms (29 minutes); 2 hours gives 7,140,000,
        // capped to 3,600,000; 90 seconds gives 30,000, raised to 60,000.
        if (interval > 60 * 60 * 1000) {
            interval = 60 * 60 * 1000L
        }
        var timePtr = interval
        if (timePtr < 60 * 1000) {
            timePtr = 60 * 1000L
        }

        // A failed timed refresh is only logged; because refreshAuth stops before scheduleRefresh,
        // no later timed refresh runs until the next connect.
        refreshFuture = CallEngineExecutors.schedule({
            try {
                refreshAuth()
            } catch (f: ServiceException2) {
                Logger.d(f.message)
            }
        }, timePtr)
    }

    private fun sendAuth(webSocket: WebSocket) {
        // Reads brokerInfo when the socket opens, so credentials refreshed by the timer take
        // effect on the next connection.
        MessageJson.toJson(ReqAuth(brokerInfo.version, brokerInfo.login, brokerInfo.passcode)).also {
            webSocket.send(it)
            Logger.d("sendAuth")
        }
    }

    override fun subscribe(channel: String, senderId: String, messageListener: SocketListener) {
        messageListeners[channel] = messageListener
    }

    override fun unsubscribe(channel: String) {
        messageListeners.remove(channel)
    }

    /**
     * Notifies on whichever thread calls it; the closing, closed and failure callbacks call it
     * before switching to the engine thread.
     */
    private fun setState(state: ConnectionState) {
        this.state = state
        brokerListener.onStateChanged(state)
    }

    override fun publish(channel: String, msg: String) {
        CallEngineExecutors.runOnCallEngineThread {
            // Anything published while not CONNECTED, including heartbeats sent before the auth
            // reply, is dropped, not queued.
            if (this.state == ConnectionState.CONNECTED) {
                webSocket.send(msg)
                Logger.v("sendMessage : $msg")
            }
        }
    }
}

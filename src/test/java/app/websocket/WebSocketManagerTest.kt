package app.websocket

import app.eventbus.Publisher2
import java.time.Clock
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import net.jalvivia.android.websocket.api.CounterDetails
import net.jalvivia.android.websocket.api.LikeCounter
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import websocket.state.MemoryWebsocketSessionState

/**
 * The messaging socket: log in on open, answer pings, decode pushed messages by their
 * notificationType and post them on the event bus.
 */
class WebSocketManagerTest {

    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<String>()
    private val posted = LinkedBlockingQueue<Any>()
    private val failures = LinkedBlockingQueue<String>()

    private val publisher = object : Publisher2 {
        override fun <T : Any> post(event: T) {
            posted += event
        }
    }

    private val logger = object : Logger {
        override fun logDebug(message: String) = Unit
        override fun logInfo(message: String) = Unit
        override fun logOutgoing(message: String) = Unit
        override fun logError(throwable: Throwable?, message: String?) {
            failures += message.orEmpty()
        }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `logs in on open and posts decoded messages`() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"notificationType":"loginResult","session":{"id":"s-1"}}""")
                webSocket.send("""{"notificationType":"likeCounter","details":{"counterValue":3},"extra":1}""")
                webSocket.send("ping 7")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                received += text
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, null)
            }
        }))
        server.start()
        val state = MemoryWebsocketSessionState()
        val manager = WebSocketManager(publisher, logger, "client-1", Clock.systemUTC(),
            "ws://${server.hostName}:${server.port}/websocket", state)

        manager.setLoginToken("enc-1")
        manager.connect()

        val login = received.poll(5, TimeUnit.SECONDS)!!
        assertTrue(login, login.contains("\"clientId\":\"client-1\"") && login.contains("\"token\":\"enc-1\""))
        assertEquals("pong 7", received.poll(5, TimeUnit.SECONDS))
        posted.poll(5, TimeUnit.SECONDS)
        assertEquals(LikeCounter(CounterDetails(3)), posted.poll(5, TimeUnit.SECONDS))
        assertEquals("s-1", state.getId())
        manager.disconnect()
    }

    /** A socket that fails and is closed (the member logs out) during the retry delay is not reopened: no login is sent again. */
    @Test
    fun `a socket closed during the retry delay is not reopened`() {
        server.enqueue(MockResponse())
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                received += text
            }
        }))
        server.start()
        val manager = WebSocketManager(publisher, logger, "client-1", Clock.systemUTC(),
            "ws://${server.hostName}:${server.port}/websocket", MemoryWebsocketSessionState())
        manager.setLoginToken("enc-1")
        manager.connect()

        failures.poll(5, TimeUnit.SECONDS)!!
        manager.disconnect()
        assertNull(received.poll(3, TimeUnit.SECONDS))
        assertEquals(1, server.requestCount)
    }
}

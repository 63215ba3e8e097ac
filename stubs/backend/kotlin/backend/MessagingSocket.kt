package backend

import java.util.UUID
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * The messaging host (app/websocket/WebSocketManager's protocol): the app logs in with its session
 * token ("enc"), gets a loginResult with a session id, then receives the events other members'
 * actions cause, each typed by its "notificationType"; "typing" is passed on to the receiver.
 */
class MessagingSocket(private val state: BackendState) {

    private val sockets = mutableMapOf<Int, MutableSet<WebSocket>>()

    init {
        state.push = { member, type, details -> send(member, obj("notificationType" to type, "details" to details)) }
        state.pushEvent = ::send
    }

    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        private var member: Member? = null

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = runCatching { Json.parse(text) }.getOrNull() as? Obj ?: return
            when (message.str("notificationType")) {
                "login" -> {
                    val member = state.memberOfSession(message.str("token"))
                    if (member == null) {
                        webSocket.send(Json.write(obj("notificationType" to "loginResult")))
                        return
                    }
                    this.member = member
                    synchronized(sockets) { sockets.getOrPut(member.id) { linkedSetOf() } += webSocket }
                    member.lastSeen = state.now()
                    webSocket.send(Json.write(obj("notificationType" to "loginResult", "session" to obj("id" to UUID.randomUUID().toString()))))
                }
                "typing" -> member?.let { send(message.int("receiverId") ?: return, obj("notificationType" to "typing", "details" to obj("senderId" to "${it.id}"))) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            forget(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

        private fun forget(webSocket: WebSocket) {
            member?.let { synchronized(sockets) { sockets[it.id]?.remove(webSocket) } }
        }
    })

    private fun send(member: Int, event: Obj) {
        val text = Json.write(event)
        synchronized(sockets) { sockets[member].orEmpty().toList() }.forEach { it.send(text) }
    }
}

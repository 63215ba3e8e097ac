package inbox.send

import android.os.Looper
import api.endpoints.MessagesApi
import api.response.Response2
import conversation2.SendMessage
import galbeza.UpgradeGalbeZaState
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import messages.store.ApiMessagesStore
import net.jalvivia.android.api.xl.models.apixl.conversation.Message
import net.jalvivia.android.api.xl.models.apixl.conversation.MessageCreated
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import net.jalvivia.android.websocket.api.MessageDetails
import net.jalvivia.android.websocket.api.NewMessage
import net.jalvivia.android.websocket.api.Sender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendMessageTest {

    private val posted = mutableListOf<PostMessage>()
    private var postStatus = 201
    private var now = Instant.parse("2024-05-01T10:00:00Z")
    private val clock = object : Clock() {
        override fun getZone() = ZoneOffset.UTC
        override fun withZone(zone: java.time.ZoneId?) = this
        override fun instant() = now
    }
    private val upgrades = object : UpgradeGalbeZaState {
        override var counter = 0
        override fun incrementCounter() { counter++ }
        override fun resetCounter() { counter = 0 }
    }

    private val api = Proxy.newProxyInstance(MessagesApi::class.java.classLoader, arrayOf(MessagesApi::class.java)) { _, method, args ->
        when (method.name) {
            "postMessage" -> {
                posted += args[0] as PostMessage
                Response2(postStatus, MessageCreated(id = "m${posted.size}", thread_id = "t1").takeIf { postStatus < 300 })
            }
            "getMessages" -> Response2(200, Messages(messages = mutableListOf(
                Message(id = "m0", content = "Hello", type = "text", creationDate = now.minusSeconds(60).atOffset(ZoneOffset.UTC))
            )))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as MessagesApi

    private val store = ApiMessagesStore(clock, api)

    private fun send(text: String, superUpgrade: Boolean = false): SendResult? {
        var result: SendResult? = null
        SendMessageViewModel(Dispatchers.Unconfined, store, upgrades)
            .send(SendMessage("text", "42", text, "CONVERSATION"), superUpgrade) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun aTextIsPostedToTheMemberAndJoinsTheConversation() {
        store.get("42")
        now = now.plusSeconds(5)

        assertSame(SendResult.Success, send("How are you?"))

        val message = posted.single().messages!!
        assertEquals("mail", message.channel)
        assertEquals("text", message.type)
        assertEquals("How are you?", message.content)
        assertEquals("42", message.links?.receiver?.id)
        assertEquals("CONVERSATION", posted.single().meta?.origin)
        val conversation = store.get("42").messages!!
        assertEquals(listOf("m1", "m0"), conversation.map { it.id })
        assertEquals("me", conversation.first().links?.sender?.id)
    }

    @Test
    fun aRefusedMessageFailsAndDoesNotCountAsASuperMessageUpgrade() {
        postStatus = 403
        assertSame(SendResult.Failure, send("Hi", superUpgrade = true))
        assertEquals(0, upgrades.counter)

        postStatus = 201
        assertSame(SendResult.Success, send("Hi", superUpgrade = true))
        assertEquals(1, upgrades.counter)
    }

    @Test
    fun pushedMessagesAreKeptNewestFirstAcrossAReload() {
        store.get("42")
        now = now.plusSeconds(30)
        store.onNewMessage(NewMessage(MessageDetails(
            MessageDetails.Message(id = "m9", text = "Are you there?", type = "text", threadId = "t1"),
            MessageDetails.Thread("t1"),
            Sender(42)
        )))
        store.invalidate()

        val conversation = store.get("42").messages!!
        assertEquals(listOf("m9", "m0"), conversation.map { it.id })
        assertEquals("Are you there?", conversation.first().content)
    }
}

package app.chat.event

import conversation2.ConversationData
import conversation2.ConversationMember
import conversation2.InterestsMember
import conversation2.Message2
import conversation2.MessageType
import conversation2.ReceiptStatus
import gender.Gender
import gender.GenderResIdProviderImpl
import gender.ResourcesGenderedResources
import inbox.conversation.R
import java.time.Clock
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig

/** What the conversation screen shows for a loaded conversation. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val now = OffsetDateTime.parse("2024-05-01T12:00:00Z")
    private val states = mutableListOf<ViewState>()
    private val presenter = ConversationPresenterImpl(
        MemoryRemoteConfig(),
        resources,
        Clock.fixed(now.toInstant(), ZoneOffset.UTC),
        Locale.FRANCE,
        GenderResIdProviderImpl(),
        ResourcesGenderedResources(resources),
        { states += it }
    )
    private val member = ConversationMember(
        aboId = "42", nickname = "Camille", gender = Gender.FEMALE, status = null, photoHref = "https://p/42.jpg",
        isOnline = true, isPremium = false, isMutual = false, hasExchangedGalbeZa = false, isBlocked = false,
        hasBlockedMe = false, profile = null
    )

    private fun message(id: String, sender: String, minutesAgo: Long, read: Boolean = false) = Message2(
        id = id, sender = sender, content = "text $id", pictures = emptyList(), type = MessageType.TEXT,
        date = now.minusMinutes(minutesAgo), threadId = "t1",
        receiptDate = if (read) now.minusMinutes(1) else null,
        receiptStatus = if (read) ReceiptStatus.READ else ReceiptStatus.SENT
    )

    private fun load(vararg messages: Message2, readReceipts: Boolean = true): ViewState.Messages {
        presenter.onResult(ConversationData(
            messages = messages.toList(),
            member = member,
            memberMe = InterestsMember("1", null, Gender.MALE, "Me", isMutual = false, hasMemberMeCallsInterest = true),
            markAsReadData = null,
            informationCards = emptyList(),
            quotasRemaining = null,
            displayInput = true,
            isMemberTyping = false,
            hasReadReceiptRights = readReceipts
        ))
        return states.last() as ViewState.Messages
    }

    @Test
    fun messagesAreSidedBySenderAndMyLastOneShowsItsReadReceipt() {
        val state = load(message("m2", sender = "1", minutesAgo = 2, read = true), message("m1", sender = "42", minutesAgo = 10))

        val messages = state.messages.messages.filterIsInstance<ChatEvent.Message>()
        assertEquals(listOf("m2", "m1"), messages.map { it.id })
        assertEquals(listOf(MessageSide.ME, MessageSide.OTHER), messages.map { it.from })
        assertEquals(resources.getString(R.string.conversation_receipt_read, "11h59"), messages[0].receiptText)
        assertEquals(null, messages[1].receiptText)
        assertFalse(state.messages.isMemberFirstMessage)
        assertEquals("t1", state.messages.threadId)
        assertEquals("Camille", state.header.nickname)
        assertEquals(2, state.messages.messages.filterIsInstance<ChatEvent.Date>().size)
    }

    @Test
    fun withoutReadReceiptRightsNoReceiptIsShown() {
        val state = load(message("m2", sender = "1", minutesAgo = 2, read = true), readReceipts = false)

        assertEquals(null, state.messages.messages.filterIsInstance<ChatEvent.Message>().single().receiptText)
    }
}

package obtetro

import android.os.Looper
import api.response.Response2
import app.subscriptions.RightChecker
import eligibility.EligibilityChecker
import inbox.R
import inbox.threads.store.ServiceThreadsStore
import inbox.view.ThreadEndImage
import inbox.view.ThreadListState
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.inbox.ConversationThread
import net.jalvivia.android.api.xl.models.apixl.inbox.Member
import net.jalvivia.android.api.xl.models.apixl.inbox.MemberRight
import net.jalvivia.android.api.xl.models.apixl.inbox.Message
import net.jalvivia.android.api.xl.models.apixl.inbox.Meta
import net.jalvivia.android.api.xl.models.apixl.inbox.MetaLinks
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.MemoryRemoteConfig

@RunWith(RobolectricTestRunner::class)
class InboxThreadsTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val requestedCursors = mutableListOf<String?>()

    private fun thread(
        id: String,
        nickname: String,
        type: String = "text",
        content: String = "hello",
        direction: String = "received",
        lastMessageRead: Boolean? = null,
        isRead: Boolean = false,
        anonymous: Boolean = false
    ) = ConversationThread(
        id = id,
        isMutual = false,
        isRead = isRead,
        isYourTurn = false,
        isBlocked = false,
        lastMessage = Message(id = "m$id", content = content, type = type, senderId = "1",
            read = lastMessageRead, date = OffsetDateTime.parse("2024-05-01T10:00:00Z"), direction = direction),
        isGalbeZa = false,
        isThreadOpened = true,
        profile = Member(aboid = id.toInt(), nickname = nickname, gender = "F", status = null,
            deactivationReason = null, pictures = emptyList(), rights = MemberRight(anonymous))
    )

    private fun load(
        pages: Map<String?, Threads>,
        readReceipts: Boolean = true,
        eligible: Boolean = false,
        before: (ServiceThreadsStore) -> Unit = {}
    ): ThreadListState? {
        val store = ServiceThreadsStore { cursor ->
            requestedCursors += cursor
            pages[cursor]?.let { Response2(200, it) } ?: Response2(500, null)
        }
        before(store)
        val component = ObteTroComponent(
            apiStore = store,
            activator = object : RightChecker { override fun check() = readReceipts },
            eligibilityChecker = object : EligibilityChecker {
                override fun isEligible(productName: String) = eligible
                override fun getCatalog() = throw UnsupportedOperationException()
            },
            remoteConfig = MemoryRemoteConfig(),
            resources = resources
        )
        component.interactor.load()
        shadowOf(Looper.getMainLooper()).idle()
        return component.threads.value
    }

    @Test
    fun inboxListsEachConversationWithItsLastMessage() {
        val state = load(mapOf(null to Threads(listOf(
            thread("1", "Alice", type = "giphy"),
            thread("2", "Bea", direction = "sent", lastMessageRead = true, isRead = true)
        ))))

        val rows = (state as ThreadListState.ThreadList).viewDataList
        assertEquals(listOf("1", "2"), rows.map { it.aboId })
        assertEquals("Alice", rows[0].nickname)
        assertEquals(resources.getString(R.string.inbox_gif_message_list_received), rows[0].message)
        assertEquals(R.color.inbox_message_unread, rows[0].messageTextColor)
        assertEquals("hello", rows[1].message)
        assertEquals(R.color.inbox_message_read, rows[1].messageTextColor)
        assertEquals(ThreadEndImage.ReadReceipt, rows[1].endImage)
    }

    @Test
    fun readReceiptsAndAnonymousNamesFollowTheRights() {
        val state = load(
            mapOf(null to Threads(listOf(
                thread("2", "Bea", direction = "sent", lastMessageRead = true, isRead = true),
                thread("3", "Carla", anonymous = true)
            ))),
            readReceipts = false
        )

        val rows = (state as ThreadListState.ThreadList).viewDataList
        assertEquals(ThreadEndImage.Nothing, rows[0].endImage)
        assertEquals(resources.getString(R.string.inbox_thread_anonymous_nickname), rows[1].nickname)
    }

    @Test
    fun nextPagesAndPushedThreadsAreMergedWithoutDuplicates() {
        val state = load(
            mapOf(
                null to Threads(listOf(thread("1", "Alice")), Meta(total = 3, links = MetaLinks("page-2"))),
                "page-2" to Threads(listOf(thread("2", "Bea")), Meta(total = 3, links = MetaLinks(null)))
            ),
            before = { store ->
                store.get()
                store.onListEnded()
                store.onListEnded()
                store.updateThread(thread("1", "Alice again"))
                store.updateThread(thread("4", "Dana"))
            }
        )

        assertEquals(listOf(null, "page-2"), requestedCursors)
        val rows = (state as ThreadListState.ThreadList).viewDataList
        assertEquals(listOf("1", "2", "4"), rows.map { it.aboId })
        assertEquals("Alice again", rows[0].nickname)
    }

    @Test
    fun anEmptyInboxOffersToStartAConversationAndAFailureShowsTheError() {
        assertTrue(load(mapOf(null to Threads(emptyList())), eligible = true) is ThreadListState.EmptyState)
        assertTrue(load(emptyMap()) is ThreadListState.ErrorState)
    }
}

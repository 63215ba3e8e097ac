package conversation

import android.os.Looper
import api.endpoints.ConversationRightsApi
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import api.endpoints.RightsService
import api.response.ApiFactory
import app.api.members.DefaultMemberAnonymizer
import app.blockstore.ServiceBlockStore
import app.chat.event.ChatEvent
import app.chat.event.MessageSide
import app.chat.event.ViewState
import app.coroutines.DispatcherProvider
import app.reflist.ReferentialItemBuilder
import app.subscriptions.DefaultRightChecker
import app.timestamp.ClockTimestamp
import java.lang.reflect.Proxy
import java.time.Clock
import java.util.Locale
import locator.ServiceLocator
import messages.store.ApiMessagesStore
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * A conversation: the conversation module, wired as app/home/InboxProvider wires it for
 * the conversation screen, reads the thread with a member from the backend replacement with the
 * member's rights; a member not yet written to is shown by their interests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ConversationLoadTest {

    private val state = BackendApplication.backend.state
    private fun member(email: String) = state.members.values.single { it.email == email }
    private val camille get() = member("camille@example.org")
    private val ines get() = member("ines@example.org")

    /** app/reflist/ReferentialListHelperImpl is not in the build yet: no interest labels. */
    private val noInterestLabels = Proxy.newProxyInstance(ReferentialItemBuilder::class.java.classLoader,
        arrayOf(ReferentialItemBuilder::class.java)) { _, _, _ -> emptyList<Any>() } as ReferentialItemBuilder

    private fun load(aboId: Int): ViewState? {
        val injection = ServiceLocator
        val apiFactory = injection.get(ApiFactory::class.java)
        val resources = RuntimeEnvironment.getApplication().resources
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val clock = injection.get(Clock::class.java)
        val module = ConversationModule(
            injection.get(DispatcherProvider::class.java),
            clock,
            Locale.FRANCE,
            resources,
            apiFactory.create(ConversationRightsApi::class.java),
            apiFactory.create(MembersService::class.java),
            ApiMessagesStore(clock, apiFactory.create(MessagesApi::class.java)),
            injection.get(ServiceBlockStore::class.java),
            apiFactory.create(RefListApi::class.java),
            noInterestLabels,
            DefaultMemberAnonymizer(resources),
            DefaultRightChecker(apiFactory.create(RightsService::class.java),
                "bal_acknowledgment_reading_use", "BAL_ACKNOWLEDGMENT_READING_USE"),
            remoteConfig,
            ClockTimestamp(clock)
        )
        module.interactor.loadConversation("$aboId", false)
        shadowOf(Looper.getMainLooper()).idle()
        return module.state.value
    }

    @Test
    fun theThreadIsReadWithItsMessagesAndTheInputWhileWritingIsAllowed() {
        state.send(ines, camille, "text", "Hello from Ines", "mail")
        state.send(camille, ines, "text", "Hello Ines!", "mail")
        camille.documents["interests"] = listOf(mapOf("type" to "videocall", "value" to true))
        LoggedIn.login("camille@example.org", "camille-pass")

        val conversation = load(ines.id) as ViewState.Messages

        val messages = conversation.messages.messages.filterIsInstance<ChatEvent.Message>()
        assertEquals(listOf(MessageSide.ME, MessageSide.OTHER), messages.map { it.from })
        assertEquals("Ines", conversation.header.nickname)
        assertTrue(conversation.displayInput)
        assertTrue(conversation.informationCards.isEmpty())
        assertTrue(conversation.hasMemberMeCallsInterests)
    }

    @Test
    fun aMemberNotYetWrittenToShowsTheirInterestsAndAnUnknownOneNothing() {
        LoggedIn.login("ines@example.org", "ines-pass")
        val first = load(member("louis@example.org").id) as ViewState.Interests

        assertEquals("Louis", first.header.nickname)
        assertTrue(first.displayInput)

        assertSame(ViewState.Empty, load(999_999))
    }
}

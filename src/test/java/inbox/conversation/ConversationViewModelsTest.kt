package inbox.conversation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import api.endpoints.ConversationRightsApi
import api.endpoints.FeaturesService
import api.endpoints.MessagesApi
import api.endpoints.RefListApi
import api.endpoints.RightsService
import api.endpoints.ThreadReadApi
import api.endpoints.VideoCallApi
import api.response.ApiFactory
import account.accountGateway
import app.api.members.DefaultMemberAnonymizer
import app.blockstore.ServiceBlockStore
import app.chat.event.ChatEvent
import app.chat.event.MessageSide
import app.chat.event.ViewState
import app.coroutines.DispatcherProvider
import app.reflist.ReferentialItemBuilder
import app.subscriptions.DefaultRightChecker
import app.timestamp.ClockTimestamp
import conversation.ConversationModule
import conversation.ConversationViewModel
import conversation2.SendMessage
import events.EventPublisher
import galbeza.PreferencesUpgradeGalbeZaState
import inbox.send.SendMessageViewModel
import inbox.send.SendResult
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigProvider

/**
 * Send a message: the conversation screen's view models, made by MessagesViewModelFactory
 * as app/home/InboxProvider wires it; a text sent to a member reaches the backend replacement and
 * the conversation, read again, shows it as the member's own last message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ConversationViewModelsTest {

    private val state = BackendApplication.backend.state
    private fun member(email: String) = state.members.values.single { it.email == email }

    @Test
    fun aSentTextReachesTheMemberAndIsShownAsTheLastMessage() {
        val camille = member("camille@example.org")
        val ines = member("ines@example.org")
        state.send(ines, camille, "text", "Hello from Ines", "mail")
        LoggedIn.login()

        val injection = ServiceLocator
        val apiFactory = injection.get(ApiFactory::class.java)
        val resources = RuntimeEnvironment.getApplication().resources
        val clock = injection.get(Clock::class.java)
        val remoteConfig = injection.get(RemoteConfigProvider::class.java)
        val messagesStore = ApiMessagesStore(clock, apiFactory.create(MessagesApi::class.java))
        val timestamp = ClockTimestamp(clock)
        // app/reflist/ReferentialListHelperImpl is not in the build yet: no interest labels.
        val noInterestLabels = Proxy.newProxyInstance(ReferentialItemBuilder::class.java.classLoader,
            arrayOf(ReferentialItemBuilder::class.java)) { _, _, _ -> emptyList<Any>() } as ReferentialItemBuilder
        val module = ConversationModule(
            injection.get(DispatcherProvider::class.java), clock, Locale.FRANCE, resources,
            apiFactory.create(ConversationRightsApi::class.java), apiFactory.create(MembersService::class.java),
            messagesStore, injection.get(ServiceBlockStore::class.java), apiFactory.create(RefListApi::class.java),
            noInterestLabels, DefaultMemberAnonymizer(resources),
            DefaultRightChecker(apiFactory.create(RightsService::class.java),
                "bal_acknowledgment_reading_use", "BAL_ACKNOWLEDGMENT_READING_USE"),
            remoteConfig, timestamp
        )
        val factory = MessagesViewModelFactory(
            apiFactory.create(ThreadReadApi::class.java), messagesStore, module,
            injection.get(DispatcherProvider::class.java), injection.get(EventPublisher::class.java), timestamp,
            PreferencesUpgradeGalbeZaState { RuntimeEnvironment.getApplication().getSharedPreferences("upgrade", 0) },
            apiFactory.create(MembersService::class.java), injection.get(ServiceBlockStore::class.java),
            injection.accountGateway(), resources, apiFactory.create(FeaturesService::class.java),
            apiFactory.create(VideoCallApi::class.java), remoteConfig
        )
        val viewModels = ViewModelProvider(ViewModelStore(), factory)
        val conversation = viewModels[ConversationViewModel::class.java]
        val looper = shadowOf(Looper.getMainLooper())
        fun shown() = (conversation.state.value as? ViewState.Messages)?.messages?.messages
            ?.filterIsInstance<ChatEvent.Message>()
        conversation.load("${ines.id}", false)
        waitFor(looper) { shown() != null }
        val before = shown()!!.size

        var sent: SendResult? = null
        viewModels[SendMessageViewModel::class.java]
            .send(SendMessage("text", "${ines.id}", "See you at eight?", "CONVERSATION"), false) { sent = it }
        waitFor(looper) { sent != null }
        assertSame(SendResult.Success, sent)
        assertEquals("See you at eight?", state.threadWith(camille.id, ines.id)!!.messages.last().content)

        conversation.load("${ines.id}", true)
        waitFor(looper) { shown()!!.size > before }
        assertEquals(before + 1, shown()!!.size)
        // newest first, as the screen's reversed list shows it at the bottom
        assertEquals(MessageSide.ME to "See you at eight?", shown()!!.first().let { it.from to it.content.toString() })
    }

    private fun waitFor(looper: org.robolectric.shadows.ShadowLooper, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idle()
        }
    }
}

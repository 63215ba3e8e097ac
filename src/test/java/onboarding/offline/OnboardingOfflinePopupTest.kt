package onboarding.offline

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import inbox.conversation.MessagesFragment
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.onboarding.R
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Offline onboarding: in a conversation with a match who agreed to calls but is offline, the audio
 * call button shows the offline popup with the member's name and the audio call tip; its button
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OnboardingOfflinePopupTest {

    private val state = BackendApplication.backend.state

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theAudioCallButtonOfAnOfflineMatchShowsTheOfflineTip() {
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val louis = state.members.values.single { it.email == "louis@example.org" }
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        state.interact(camille, "favorites", null, louis)
        state.interact(louis, "favorites", null, camille)
        state.videoCalls.consents += listOf(camille.id to louis.id, louis.id to camille.id)
        louis.lastSeen = null
        AppStart.runLauncher()

        val intent = ServiceLocator.get(AppRouter::class.java).photoNavigation.conversation("${louis.id}", "INBOX", null, false, null, false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        waitUntil("the conversation opens") { host.childFragmentManager.primaryNavigationFragment is MessagesFragment }
        val conversation = host.childFragmentManager.primaryNavigationFragment as MessagesFragment
        val callButton = { main.findViewById<View>(R.id.audio_call_access_layout)?.findViewById<View>(R.id.audio_call_button) }
        waitUntil("the audio call button is offered") { callButton()?.hasOnClickListeners() == true }

        callButton()!!.performClick()
        waitUntil("the offline popup shows") {
            conversation.childFragmentManager.findFragmentByTag(OnboardingOfflinePopup.POPUP_TAG) != null
        }
        val popup = conversation.childFragmentManager.findFragmentByTag(OnboardingOfflinePopup.POPUP_TAG) as OnboardingOfflineFragment
        val texts = listOf(R.id.footer_text, R.id.subtitle_text).map { popup.requireView().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Onboarding offline title Louis", "Audio call offline tip"), texts)
        popup.requireView().findViewById<View>(R.id.confirm_button).performClick()
        waitUntil("the popup closes") { conversation.childFragmentManager.findFragmentByTag(OnboardingOfflinePopup.POPUP_TAG) == null }
        assertTrue(conversation.isResumed)
    }
}

package onboarding.offline

import android.view.View
import android.widget.TextView
import inbox.conversation.MessagesFragment
import java.time.Duration
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.onboarding.R
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Offline onboarding: in a conversation with a match who agreed to calls but is offline, the audio
 * call button shows the offline popup with the member's name and the audio call tip; its button
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OnboardingOfflinePopupTest {

    private val state = LoggedIn.state

    private fun waitUntil(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theAudioCallButtonOfAnOfflineMatchShowsTheOfflineTip() {
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.callMatches(camille, louis)
        louis.lastSeen = null
        LoggedIn.start()

        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        waitUntil("the conversation opens") { LoggedIn.screen(main) is MessagesFragment }
        val conversation = LoggedIn.screen(main) as MessagesFragment
        val callButton = { main.findViewById<View>(R.id.audio_call_access_layout)?.findViewById<View>(R.id.audio_call_button) }
        waitUntil("the audio call button is offered") { callButton()?.hasOnClickListeners() == true }

        callButton()!!.performClick()
        waitUntil("the offline popup shows") {
            conversation.childFragmentManager.findFragmentByTag(OnboardingOfflinePopup.POPUP_TAG) != null
        }
        val popup = conversation.childFragmentManager.findFragmentByTag(OnboardingOfflinePopup.POPUP_TAG) as OnboardingOfflineFragment
        val texts = listOf(R.id.footer_text, R.id.subtitle_text).map { popup.requireView().findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Louis is offline", "Members you call must be online to answer an audio call."), texts)
        popup.requireView().findViewById<View>(R.id.confirm_button).performClick()
        waitUntil("the popup closes") { conversation.childFragmentManager.findFragmentByTag(OnboardingOfflinePopup.POPUP_TAG) == null }
        assertTrue(conversation.isResumed)
    }
}

package inbox.conversation

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.inbox.call.CallCounter
import app.prefs.SharedPreferencesProvider
import callaccess.CallAccessViewModel
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.CallActivity
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig

/**
 * A call from a conversation: with calls activated between the two and the match online, the
 * conversation's call buttons open the call sheet; past its pages the sheet hands the call screen's
 * intent on that member (CREATE_CALL, origin MESSAGE) to the conversation, which opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ConversationCallButtonTest {

    private val state = LoggedIn.state
    private val camille = LoggedIn.member("camille@example.org")
    private val louis = LoggedIn.member("louis@example.org")

    @After
    fun close() = LoggedIn.close()

    /** Camille's conversation with Louis, a call match who is online; the call permissions granted. */
    private fun openConversation(): MainActivity {
        LoggedIn.callMatches(camille, louis)
        state.send(louis, camille, "text", "Shall we call?", "mail")
        louis.lastSeen = state.now()
        LoggedIn.start()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
    }

    private fun conversation(main: MainActivity) = LoggedIn.screen(main) as? MessagesFragment

    /** Taps the call button [button] of the toolbar item [item]; gives the call sheet [tag] once shown. */
    private fun tapCallButton(main: MainActivity, item: Int, button: Int, tag: String): View {
        val access = { conversation(main)?.view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(item) }
        LoggedIn.waitFor("the call button is offered") { access()?.isVisible == true }
        access()!!.actionView!!.findViewById<View>(button).performClick()
        return shownSheet(main, tag)
    }

    /** Waits until the conversation shows the sheet [tag]; gives its view. */
    private fun shownSheet(main: MainActivity, tag: String): View {
        val sheet = { conversation(main)?.childFragmentManager?.findFragmentByTag(tag) as? DialogFragment }
        LoggedIn.waitFor("the call sheet shows") { sheet()?.view != null }
        shadowOf(Looper.getMainLooper()).idle()
        return sheet()!!.requireView()
    }

    /** The camera button's sheet: its legal page, then its call page (the call is handed to the conversation), tapped by their words. */
    private fun goThroughTheVideoCallSheet(main: MainActivity) {
        val sheet = tapCallButton(main, R.id.access, R.id.camera_button, "video_call_bottom_sheet_dialog_fragment")
        LoggedIn.tapText(sheet, "I understand")
        LoggedIn.tapText(sheet, "Start the call")
    }

    private fun assertCallTo(call: Intent, audio: Boolean) {
        assertEquals(CallActivity::class.java.name, AppStart.resolve(call))
        assertEquals("${louis.id}", call.getStringExtra("net.jalvivia.android.intent.extra.member.id"))
        assertEquals(audio, call.getBooleanExtra("net.jalvivia.android.intent.extra.is.audio", !audio))
        assertEquals("MESSAGE", call.getStringExtra("net.jalvivia.android.intent.extra.event.origin"))
    }

    @Test
    fun theCameraButtonOfAConversationWithAnOnlineMatchOpensTheCallToHim() {
        val main = openConversation()
        goThroughTheVideoCallSheet(main)

        val calls = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent }
        assertCallTo(calls.filter { AppStart.resolve(it) == CallActivity::class.java.name }.single(), audio = false)
    }

    /** With the second call version on, the conversation shows the audio call sheet itself. */
    @Test
    fun withTheSecondCallVersionTheAudioButtonOpensTheAudioCallToHim() {
        ServiceLocator.get(RemoteConfig::class.java).setOverrides("feature-flip", mapOf("live_one_one_call_v2" to true))
        val main = openConversation()
        val sheet = tapCallButton(main, R.id.audio_call_access_menu_item, R.id.audio_call_button, "audio_call_bottom_sheet_dialog_fragment")
        LoggedIn.tapText(sheet, "I understand")
        LoggedIn.tapText(sheet, "Start the call")

        assertCallTo(shadowOf(main).nextStartedActivityForResult.intent, audio = true)
    }

    /**
     * A match who has not turned calls on yet: the conversation opens the activation sheet by itself (the backend asks
     * for the consent), and its answer reaches the backend. (The camera button's popup is not tapped here: it comes
     * from a background check and would land after the screen is closed.)
     */
    @Test
    fun theActivationSheetTurnsCallsOnWithTheMatch() {
        state.interact(camille, "favorites", null, louis)
        state.interact(louis, "favorites", null, camille)
        state.send(louis, camille, "text", "Shall we call?", "mail")
        LoggedIn.start()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        val sheet = shownSheet(main, "call_activation_bottom_sheet_dialog_fragment")

        LoggedIn.tapText(sheet, "Turn calls on")
        LoggedIn.waitFor("the backend holds Camille's consent") { (camille.id to louis.id) in state.videoCalls.consents }
    }

    /** Camille turned calls on and Louis not yet: the camera button's sheet says so, and its button closes it. */
    @Test
    fun theSheetOfACallOnlyCamilleTurnedOnClosesWithItsButton() {
        state.interact(camille, "favorites", null, louis)
        state.interact(louis, "favorites", null, camille)
        state.videoCalls.consents += camille.id to louis.id
        state.send(louis, camille, "text", "Shall we call?", "mail")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        val sheet = tapCallButton(main, R.id.access, R.id.camera_button, "member_me_enable_call_consent_bottom_sheet_dialog_fragment")
        assertEquals(listOf("You accept calls from Louis", "You can call each other as soon as Louis accepts calls too."),
            listOf(R.id.title_view, R.id.subtitle_view).map { sheet.findViewById<android.widget.TextView>(it).text.toString() })

        LoggedIn.tapText(sheet, "OK")
        LoggedIn.waitFor("the sheet is gone") {
            conversation(main)!!.childFragmentManager.findFragmentByTag("member_me_enable_call_consent_bottom_sheet_dialog_fragment") == null
        }
    }

    /**
     * After a call the call screen's result shows the call-ended sheet; its edit-profile button
     * reloads the call access (Camille has since turned calls off: the disable-call option goes).
     */
    @Test
    fun theCallEndedSheetReloadsTheCallAccess() {
        val main = openConversation()
        goThroughTheVideoCallSheet(main)
        val call = shadowOf(main).nextStartedActivityForResult.intent
        ServiceLocator.get(SharedPreferencesProvider::class.java).getPreferences("call_activation_state_name")
            .edit().putInt(CallCounter.ENDED_CALLS_KEY, 1).commit()
        var loads = 0
        ViewModelProvider(conversation(main)!!)[CallAccessViewModel::class.java].state.observeForever { loads++ }
        val loaded = loads

        shadowOf(main).receiveResult(call, 200, null)
        val ended = { conversation(main)!!.childFragmentManager.findFragmentByTag("call_ended_bottom_sheet_dialog_fragment") as? DialogFragment }
        LoggedIn.waitFor("the call-ended sheet shows and the call access is loaded again") { ended()?.view != null && loads > loaded }
        val disableCall = { conversation(main)!!.view!!.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_disable_call) }
        assertTrue(disableCall().isVisible)
        state.videoCalls.consents -= camille.id to louis.id
        LoggedIn.tapText(ended()!!.requireView(), "Edit my profile")

        LoggedIn.waitFor("the disable-call option goes") { !disableCall().isVisible }
    }

    /**
     * With the second call version on, Louis turning calls on while Camille's conversation with him is open (the
     * messaging socket tells her) shows the banner that says he accepted calls (the call access's state was set on
     * the socket's thread, which LiveData refuses: the socket failed and no banner came).
     */
    @Test
    fun withTheSecondCallVersionHisConsentShowsItsBannerInTheOpenConversation() {
        ServiceLocator.get(RemoteConfig::class.java).setOverrides("feature-flip", mapOf("live_one_one_call_v2" to true))
        state.interact(camille, "favorites", null, louis)
        state.interact(louis, "favorites", null, camille)
        state.send(louis, camille, "text", "Shall we call?", "mail")
        val main = LoggedIn.withSocketLoggedIn {
            LoggedIn.start()
            LoggedIn.openMain(LoggedIn.router.inboxNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        }
        LoggedIn.waitFor("the call access is loaded") {
            conversation(main)?.let { ViewModelProvider(it)[CallAccessViewModel::class.java].state.value } is callaccessmodel.CallAccessState.Loaded
        }

        state.videoCalls.consents += louis.id to camille.id
        state.push(camille.id, "videochat_consent_update", backend.obj("sender_id" to louis.id, "sender_consent_status" to "yes"))

        LoggedIn.waitFor("the banner shows") { conversation(main)?.view?.findViewById<View>(R.id.call_member_accept_call_consent_banner)?.isShown == true }
    }
}

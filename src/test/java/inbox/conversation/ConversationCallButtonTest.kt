package inbox.conversation

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.CallActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 32 from a conversation: with calls activated between the two and the match online, the
 * conversation's camera button opens the call sheet; past its legal page it opens the call screen
 * on that member (CREATE_CALL, origin MESSAGE).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ConversationCallButtonTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theCameraButtonOfAConversationWithAnOnlineMatchOpensTheCallToHim() {
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.callMatches(camille, louis)
        state.send(louis, camille, "text", "Shall we call?", "mail")
        louis.lastSeen = state.now()
        LoggedIn.start()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val main = LoggedIn.openMain(LoggedIn.router.photoNavigation.conversation("${louis.id}", "INBOX", null, false, null, false))
        val conversation = { LoggedIn.screen(main) as? MessagesFragment }
        val access = { conversation()?.view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.access) }
        LoggedIn.waitFor("the call button is offered") { access()?.isVisible == true }
        access()!!.actionView!!.findViewById<View>(R.id.camera_button).performClick()

        val sheet = { conversation()!!.childFragmentManager.findFragmentByTag("video_call_bottom_sheet_dialog_fragment") as? DialogFragment }
        LoggedIn.waitFor("the call sheet shows") { sheet()?.view != null }
        shadowOf(Looper.getMainLooper()).idle()
        sheet()!!.requireView().findViewById<View>(R.id.card_page).findViewById<View>(R.id.card_button).performClick()
        sheet()!!.requireView().findViewById<View>(R.id.form_page).findViewById<View>(R.id.action_button).performClick()

        val call = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CallActivity::class.java.name, AppStart.resolve(call))
        assertEquals("${louis.id}", call.getStringExtra("net.jalvivia.android.intent.extra.member.id"))
        assertEquals("MESSAGE", call.getStringExtra("net.jalvivia.android.intent.extra.event.origin"))
    }
}

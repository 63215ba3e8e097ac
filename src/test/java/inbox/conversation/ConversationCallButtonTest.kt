package inbox.conversation

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.CallActivity
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    private val state = BackendApplication.backend.state

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCameraButtonOfAConversationWithAnOnlineMatchOpensTheCallToHim() {
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        val camille = state.members.values.single { it.nickname == "Camille" }
        val louis = state.members.values.single { it.nickname == "Louis" }
        state.interact(camille, "favorites", null, louis)
        state.interact(louis, "favorites", null, camille)
        state.videoCalls.consents += listOf(camille.id to louis.id, louis.id to camille.id)
        state.send(louis, camille, "text", "Shall we call?", "mail")
        louis.lastSeen = state.now()
        AppStart.runLauncher()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val intent = ServiceLocator.get(AppRouter::class.java).photoNavigation.conversation("${louis.id}", "INBOX", null, false, null, false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        val conversation = { host.childFragmentManager.primaryNavigationFragment as? MessagesFragment }
        val access = { conversation()?.view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.access) }
        idleUntil { access()?.isVisible == true }
        access()!!.actionView!!.findViewById<View>(R.id.camera_button).performClick()

        val sheet = { conversation()!!.childFragmentManager.findFragmentByTag("video_call_bottom_sheet_dialog_fragment") as? DialogFragment }
        idleUntil { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.card_page).findViewById<View>(R.id.card_button).performClick()
        sheet()!!.requireView().findViewById<View>(R.id.form_page).findViewById<View>(R.id.action_button).performClick()

        val call = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CallActivity::class.java.name, AppStart.resolve(call))
        assertEquals("${louis.id}", call.getStringExtra("net.jalvivia.android.intent.extra.member.id"))
        assertEquals("MESSAGE", call.getStringExtra("net.jalvivia.android.intent.extra.event.origin"))
    }
}

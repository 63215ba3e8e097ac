package galbeza

import android.content.Intent
import android.widget.TextView
import app.galbeza.send.SendGalbeZaActivity
import miniprofile.viewmodel.MiniProfileFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.galbeza.init.view.GalbeZaInitInputView
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The super message selection: the router's link for a member opens
 * profile-swipe/supermessageselection on that member's mini profile with the quota's renewal
 * countdown; its button sends them a super message, which the backend holds, one taken from the
 * quota, and the selection closes with the send screen's "sent" result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class GalbeZaSelectionFragmentTest {

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theSelectionOpensOnTheMemberAndSendsThemASuperMessage() {
        LoggedIn.start()
        val camille = LoggedIn.member("camille@example.org")
        val member = state.candidates(camille, "galbeza", emptyMap())[1]
        val activity = LoggedIn.openMain(LoggedIn.router.profileSwipeNavigation.displayGalbeZaSelection(member.id.toString()))
        assertEquals("profile-swipe/supermessageselection", LoggedIn.host(activity).navController.currentDestination?.route)
        val selection = LoggedIn.screen(activity) as GalbeZaSelectionFragment
        fun shown() = selection.childFragmentManager.fragments.filterIsInstance<MiniProfileFragment>()
            .filter { it.isResumed }.map { it.requireView().findViewById<TextView>(R.id.mini_profile_name).text.toString() }
        waitFor { shown() == listOf(member.nickname) }
        assertNotEquals("--:--", selection.requireView().findViewById<TextView>(R.id.selection_timer).text.toString())

        selection.requireView().findViewById<TextView>(R.id.selection_send).performClick()
        val send = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(member.id.toString(), send.getStringExtra("net.jalvivia.android.intent.extra.send.super.message"))
        val screen = Robolectric.buildActivity(SendGalbeZaActivity::class.java, Intent(send)).setup().get()
        val button = screen.findViewById<TextView>(app.R.id.init_footer)
        waitFor { button.isEnabled }
        screen.findViewById<GalbeZaInitInputView>(app.R.id.init_input).setText("Your trip to Lisbon looks great")
        button.performClick()
        waitFor { screen.isFinishing }
        shadowOf(activity).receiveResult(send, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        assertTrue(activity.isFinishing)
        assertEquals(2, shadowOf(activity).resultCode)
        val thread = state.threadWith(camille.id, member.id)!!
        assertTrue(thread.isSuper())
        assertEquals("Your trip to Lisbon looks great", thread.messages.single().content)
        assertEquals(2, camille.superMessages)
    }

    private fun waitFor(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)
}

package app.galbeza.send

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.galbeza.init.view.GalbeZaInitInputView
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
import profile.swipe.view.ShuffleSwipeFragment

/**
 * Sending a super message (job 30): the super message button of a swipe card starts SEND_GALBEZA;
 * its screen shows the member, and the text written there reaches the member as a super message,
 * taking one from the sender's quota.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SendGalbeZaActivityTest {

    private val state = BackendApplication.backend.state

    @Test
    fun theCardButtonSendsASuperMessageToTheMember() {
        val (camille, intent) = openSendFromCard()
        val screen = Robolectric.buildActivity(SendGalbeZaActivity::class.java, intent).setup().get()
        val send = screen.findViewById<TextView>(app.R.id.init_footer)
        waitFor { send.isEnabled }
        val receiver = state.member(intent.getStringExtra("net.jalvivia.android.intent.extra.send.super.message"))
        assertEquals(receiver.nickname, screen.findViewById<TextView>(app.R.id.init_title).text.toString())
        screen.findViewById<GalbeZaInitInputView>(app.R.id.init_input).setText("Hello, your hike photos are great")
        send.performClick()
        waitFor { screen.isFinishing }
        assertEquals(2, shadowOf(screen).resultCode)
        val thread = state.threadWith(camille.id, receiver.id)!!
        assertTrue(thread.isSuper())
        assertEquals("Hello, your hike photos are great", thread.messages.single().content)
        assertEquals(2, camille.superMessages)
    }

    /** Opens the shuffle swipe and taps the super message button of the first card. */
    private fun openSendFromCard(): Pair<backend.Member, Intent> {
        val session = state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val open = ServiceLocator.get(AppRouter::class.java).profileSwipeNavigation.displayProfileSwipeShuffle(null)
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        val swipe = host.childFragmentManager.primaryNavigationFragment as ShuffleSwipeFragment
        fun cards() = swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        waitFor { cards().isNotEmpty() }
        val button = cards().first().requireView().findViewById<View>(app.R.id.galbeza_action_button)
        waitFor { button.isShown }
        button.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("net.jalvivia.android.action.SEND_GALBEZA", intent.action)
        return camille to intent
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}

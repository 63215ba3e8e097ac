package app.galbeza.send

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.feedscreen.OneProfileViewMemberFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.galbeza.init.view.GalbeZaInitInputView
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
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

    private val state = LoggedIn.state

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theCardButtonSendsASuperMessageToTheMember() {
        val (camille, intent) = openSendFromCard()
        val screen = Robolectric.buildActivity(SendGalbeZaActivity::class.java, intent).setup().get()
        val send = screen.findViewById<TextView>(app.R.id.init_footer)
        LoggedIn.waitFor("the send button is enabled") { send.isEnabled }
        val receiver = state.member(intent.getStringExtra("net.jalvivia.android.intent.extra.send.super.message"))
        assertEquals(receiver.nickname, screen.findViewById<TextView>(app.R.id.init_title).text.toString())
        screen.findViewById<GalbeZaInitInputView>(app.R.id.init_input).setText("Hello, your hike photos are great")
        send.performClick()
        LoggedIn.waitFor("the screen closes") { screen.isFinishing }
        assertEquals(2, shadowOf(screen).resultCode)
        val thread = state.threadWith(camille.id, receiver.id)!!
        assertTrue(thread.isSuper())
        assertEquals("Hello, your hike photos are great", thread.messages.single().content)
        assertEquals(2, camille.superMessages)
    }

    /** Opens the shuffle swipe and taps the super message button of the first card. */
    private fun openSendFromCard(): Pair<backend.Member, Intent> {
        LoggedIn.start()
        val camille = LoggedIn.member("camille@example.org")
        val main = LoggedIn.openMain(LoggedIn.router.profileSwipeNavigation.displayProfileSwipeShuffle(null))
        val swipe = LoggedIn.screen(main) as ShuffleSwipeFragment
        fun cards() = swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        LoggedIn.waitFor("a card") { cards().isNotEmpty() }
        val button = cards().first().requireView().findViewById<View>(app.R.id.galbeza_action_button)
        LoggedIn.waitFor("the super message button shows") { button.isShown }
        button.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("net.jalvivia.android.action.SEND_GALBEZA", intent.action)
        return camille to intent
    }
}

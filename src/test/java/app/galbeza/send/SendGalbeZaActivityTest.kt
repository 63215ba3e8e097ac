package app.galbeza.send

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import android.widget.TextView
import app.feedscreen.OneProfileViewMemberFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.galbeza.init.view.GalbeZaInitInputView
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import profile.swipe.view.ShuffleSwipeFragment

/**
 * Sending a super message: the super message button of a swipe card starts SEND_GALBEZA;
 * its screen shows the member, and the text written there reaches the member as a super message,
 * taking one from the sender's quota.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SendGalbeZaActivityTest {

    private val state = LoggedIn.state

    private var onboarding: ActivityController<SendGalbeZaActivity>? = null

    @After
    fun close() {
        onboarding?.close()
        LoggedIn.close()
    }

    @Test
    fun theCardButtonSendsASuperMessageToTheMember() {
        val (camille, intent) = openSendFromCard()
        val screen = Robolectric.buildActivity(SendGalbeZaActivity::class.java, intent).setup().get()
        val send = screen.findViewById<TextView>(app.R.id.init_footer)
        LoggedIn.waitFor("the send button is enabled") { send.isEnabled }
        val receiver = state.member(intent.getStringExtra("net.jalvivia.android.intent.extra.send.super.message"))
        assertEquals(receiver.nickname, screen.findViewById<TextView>(app.R.id.init_title).text.toString())
        // The field takes the form's width and says what to write; send is a button, tapped as a finger does.
        val input = screen.findViewById<GalbeZaInitInputView>(app.R.id.init_input)
        assertTrue(input.width > screen.window.decorView.width / 2 && input.hint == screen.getString(app.R.string.keyboard_message_hint))
        assertTrue(send is android.widget.Button)
        input.setText("Hello, your hike photos are great")
        LoggedIn.finger(send)
        LoggedIn.waitFor("the screen closes") { screen.isFinishing }
        assertEquals(2, shadowOf(screen).resultCode)
        // The result hands the toast the receiver's placeholder picture for her gender.
        val placeholder = if (receiver.gender == "M") app.R.drawable.placeholder_male else app.R.drawable.placeholder_female
        assertEquals(placeholder, shadowOf(screen).resultIntent.getIntExtra("PICTURE_PLACEHOLDER", 0))
        val thread = state.threadWith(camille.id, receiver.id)!!
        assertTrue(thread.isSuper())
        assertEquals("Hello, your hike photos are great", thread.messages.single().content)
        assertEquals(2, camille.superMessages)
    }

    /** With no super message left the onboarding shows: its button opens the payment route, its close closes it. */
    @Test
    fun aMemberWithNoSuperMessageLeftSeesTheOnboarding() {
        state.members.values.forEach { it.superMessages = 0 }
        val (_, intent) = openSendFromCard()
        // The onboarding's animation loops forever: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        onboarding = Robolectric.buildActivity(SendGalbeZaActivity::class.java, intent).setup()
        val screen = onboarding!!.get()
        val cta = screen.getString(app.galbeza.R.string.galbeza_onboarding_cta)
        LoggedIn.waitFor("the onboarding shows", Duration.ofMillis(16)) { screen.composeTexts().contains(cta) }
        assertTrue(screen.getString(app.galbeza.R.string.galbeza_onboarding_footer) in screen.composeTexts())
        screen.tap { cta in it.texts() }
        val payment = shadowOf(screen).nextStartedActivityForResult.intent.data!!
        assertEquals("/payment" to "NRC_GALBEZA", payment.path to payment.getQueryParameter("productType"))
        assertFalse(screen.isFinishing)
        screen.tap { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        assertTrue(screen.isFinishing)
    }

    private fun SendGalbeZaActivity.nodes() = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView)
        ?.let { (it.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.orEmpty()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SendGalbeZaActivity.composeTexts() = nodes().flatMap { it.texts() }

    /** Taps the clickable node of which a child matches [child]. */
    private fun SendGalbeZaActivity.tap(child: (SemanticsNode) -> Boolean) =
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.children.any(child) }
            .config[SemanticsActions.OnClick].action!!.invoke()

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

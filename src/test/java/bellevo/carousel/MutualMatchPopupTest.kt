package bellevo.carousel

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ViewFlipper
import app.bellevo.view.BelleVoViewState
import contextual.buildContextualSettings
import gender.Gender
import interactions.InteractionsStore
import java.time.Clock
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import swipe.rating.ProfileSwipeRecorder

/**
 * Liking back a member who liked camille opens the mutual-match popup over the logged-in
 * host; its message form sends her first message to the match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MutualMatchPopupTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun likingBackAMemberOpensThePopupWhoseMessageReachesTheMatch() {
        val state = LoggedIn.state
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        state.interact(louis, "favorites", null, camille)
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())

        val recorder = ProfileSwipeRecorder(ServiceLocator.get(InteractionsStore::class.java), Clock.systemUTC())
        Thread { recorder.rate(louis.id.toString(), isLiked = true, origin = "swipe") }.apply { start(); join() }

        var popup: BelleVoCarouselFragment? = null
        LoggedIn.waitFor("the match popup shows its message form") {
            popup = main.supportFragmentManager.findFragmentByTag("BelleVo_swipe_${louis.id}") as BelleVoCarouselFragment?
            popup?.view?.findViewById<ViewFlipper>(R.id.carouselFlipper)?.displayedChild == 0
        }
        val form = popup!!.requireView().findViewById<View>(R.id.carouselMessageInput)
        form.findViewById<EditText>(R.id.messageEditText).setText("Hello Louis")
        LoggedIn.finger(form.findViewById(R.id.sendButton))

        LoggedIn.waitFor("the message reaches the backend and the popup closes") { state.threadWith(camille.id, louis.id)?.messages?.isNotEmpty() == true && popup!!.dialog == null }
        assertEquals("Hello Louis", state.threadWith(camille.id, louis.id)!!.messages.single().content)
    }

    @Test
    fun aMatchWhoBlockedTheMemberGetsTheUpsellInsteadOfTheMessageForm() {
        LoggedIn.login()
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.state.block(louis, LoggedIn.member("camille@example.org"))

        val check = buildContextualSettings(ServiceLocator, RuntimeEnvironment.getApplication().resources)
        Thread { check.interactor.load(louis.id.toString(), "Louis", Gender.MALE) }.apply { start(); join() }

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BelleVoViewState.Dismissed, check.liveData.value)
    }
}

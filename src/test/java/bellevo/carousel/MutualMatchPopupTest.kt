package bellevo.carousel

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ViewFlipper
import api.response.TokenStore
import app.bellevo.view.BelleVoViewState
import contextual.buildContextualSettings
import gender.Gender
import app.navigation.AppRouter
import interactions.InteractionsStore
import java.time.Clock
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import swipe.rating.ProfileSwipeRecorder

/**
 * Job 35: liking back a member who liked camille opens the mutual-match popup over the logged-in
 * host; its message form sends her first message to the match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MutualMatchPopupTest {

    private fun waitUntil(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    @Test
    fun likingBackAMemberOpensThePopupWhoseMessageReachesTheMatch() {
        val state = BackendApplication.backend.state
        val session = state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        val camille = state.members.values.first { it.nickname == "Camille" }
        val louis = state.members.values.first { it.nickname == "Louis" }
        state.interact(louis, "favorites", null, camille)
        AppStart.runLauncher()
        val router = ServiceLocator.get(AppRouter::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, router.settingsNavigation.createDefaultIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val recorder = ProfileSwipeRecorder(ServiceLocator.get(InteractionsStore::class.java), Clock.systemUTC())
        Thread { recorder.rate(louis.id.toString(), isLiked = true, origin = "swipe") }.apply { start(); join() }

        var popup: BelleVoCarouselFragment? = null
        waitUntil {
            popup = main.supportFragmentManager.findFragmentByTag("BelleVo_swipe_${louis.id}") as BelleVoCarouselFragment?
            popup?.view?.findViewById<ViewFlipper>(R.id.carouselFlipper)?.displayedChild == 0
        }
        val form = popup!!.requireView().findViewById<View>(R.id.carouselMessageInput)
        form.findViewById<EditText>(R.id.messageEditText).setText("Hello Louis")
        form.findViewById<View>(R.id.sendButton).performClick()

        waitUntil { state.threadWith(camille.id, louis.id)?.messages?.isNotEmpty() == true && popup!!.dialog == null }
        assertEquals("Hello Louis", state.threadWith(camille.id, louis.id)!!.messages.single().content)
    }

    @Test
    fun aMatchWhoBlockedTheMemberGetsTheUpsellInsteadOfTheMessageForm() {
        val state = BackendApplication.backend.state
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        val camille = state.members.values.first { it.nickname == "Camille" }
        val louis = state.members.values.first { it.nickname == "Louis" }
        state.block(louis, camille)

        val check = buildContextualSettings(ServiceLocator, RuntimeEnvironment.getApplication().resources)
        Thread { check.interactor.load(louis.id.toString(), "Louis", Gender.MALE) }.apply { start(); join() }

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BelleVoViewState.Dismissed, check.liveData.value)
    }
}

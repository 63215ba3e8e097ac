package profile.swipe.view

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.one.profile.view.swipe.view.GestureView
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Swipe through profiles (job 12): the router's shuffle link opens profile-swipe/shuffle in
 * MainActivity with the members to meet as cards; a card swiped right is a like, the next card's
 * "no" button swipes it away as a pass, both held by the backend replacement (the passed member
 * leaves the feed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ShuffleSwipeFragmentTest {

    private val state = BackendApplication.backend.state

    @Test
    fun aSwipeRightLikesAMemberAndTheNoButtonPassesTheNext() {
        val session = state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val intent = ServiceLocator.get(AppRouter::class.java).profileSwipeNavigation.displayProfileSwipeShuffle(null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("profile-swipe/shuffle", host.navController.currentDestination?.route)
        val swipe = host.childFragmentManager.primaryNavigationFragment as ShuffleSwipeFragment
        fun cards() = swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        waitFor { cards().size >= 2 }
        val (first, second) = state.candidates(camille, "shuffle", emptyMap()).map { it.id }
        assertEquals(listOf(first, second).map(Int::toString), cards().take(2).map { it.aboId })
        val gesture = swipe.requireView().findViewById<GestureView>(profileswipe.R.id.swipe_gesture_view)

        gesture.swipeRight()
        waitFor { state.liked(camille.id, first) }
        val pass = cards().single { it.aboId == second.toString() }.requireView().findViewById<View>(app.R.id.negative_action_button)
        waitFor { pass.isShown }
        pass.performClick()
        waitFor { (camille.id to second) in state.passes }
        assertTrue(state.candidates(camille, "shuffle", emptyMap()).none { it.id == second })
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

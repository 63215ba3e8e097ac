package app.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.feedscreen.OneProfileViewMemberFragment
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.swipe.view.ShuffleSwipeFragment

/**
 * Swipe through profiles (job 12): the search router's empty search link (/search/random) opens the
 * shuffle swipe screen in MainActivity with the members to meet as cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchRandomRouteTest {

    private var main: ActivityController<MainActivity>? = null

    /** Closes the main screen and runs its last frames, so its animations don't go on into the next test. */
    @After
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEmptySearchLinkOpensTheShuffleSwipe() {
        val state = BackendApplication.backend.state
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        AppStart.runLauncher()
        val intent = ServiceLocator.get(AppRouter::class.java).searchNavigation.createEmptySearchIntent()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).also { this.main = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("search/random", host.navController.currentDestination?.route)
        val swipe = host.childFragmentManager.primaryNavigationFragment as ShuffleSwipeFragment
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val first = state.candidates(camille, "shuffle", emptyMap()).first().id.toString()
        val deadline = System.currentTimeMillis() + 10_000
        fun cards() = swipe.childFragmentManager.fragments.filterIsInstance<OneProfileViewMemberFragment>()
        while (cards().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(cards().isNotEmpty())
        assertEquals(first, cards().first().aboId)
    }
}

package venus.presentation

import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.list.ProfileCardsPaging

/**
 * Job 16: a member tapped in the Venus selection opens the Venus profile cards (venus/{aboId}) on
 * that member's card; next shows the card of the following member of the selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VenusDetailTest {

    @Test
    fun aTappedVenusMemberOpensOnTheMembersCard() {
        val state = BackendApplication.backend.state
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        AppStart.runLauncher()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val (first, second) = state.candidates(camille, "venus", emptyMap())

        val router = ServiceLocator.get(AppRouter::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, router.settingsNavigation.createIntentFor(first.id.toString())).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("venus/{aboId}?event_origin={event_origin}", host.navController.currentDestination?.route)
        val detail = host.childFragmentManager.primaryNavigationFragment as VenusDetailFragment
        ProfileCardsPaging.assertFirstThenNext(main, detail, first.id to first.nickname, second.id to second.nickname)
    }
}

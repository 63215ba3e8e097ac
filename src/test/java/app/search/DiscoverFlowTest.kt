package app.search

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
 * Job 13: a member of the search results opens the results as profile cards
 * (search/advanced/results/{aboId}) on that member's card; next shows the following result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DiscoverFlowTest {

    @Test
    fun aSearchResultOpensOnTheMembersCard() {
        val state = BackendApplication.backend.state
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("camille@example.org", "camille-pass").enc)
        AppStart.runLauncher()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val (first, second) = state.candidates(camille, "explore", emptyMap())

        val intent = ServiceLocator.get(AppRouter::class.java).searchNavigation
            .createSearchIntentWithParams(first.id.toString(), "SEARCH", emptyMap())
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("search/advanced/results/{aboId}?event_origin={event_origin}", host.navController.currentDestination?.route)
        val results = host.childFragmentManager.primaryNavigationFragment as DiscoverFlow
        ProfileCardsPaging.assertFirstThenNext(main, results, first.id to first.nickname, second.id to second.nickname)
    }
}

package app.search

import android.os.Looper
import android.widget.Button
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileCardFragment

/**
 * Job 13: a member of the search results opens the results as profile cards
 * (search/advanced/results/{aboId}) on that member's card; next shows the following result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DiscoverFlowTest {

    private fun waitFor(what: String, shown: () -> List<String>, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what + ": " + shown())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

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
        fun cards() = results.childFragmentManager.fragments.filterIsInstance<ProfileCardFragment>()
            .map { it.requireArguments().getString(ProfileCardFragment.ABO_ID_ARG) }
        waitFor("the first card", { AppStart.texts(main) }) { first.nickname in AppStart.texts(main) }
        assertEquals(listOf(first.id.toString()), cards())

        main.findViewById<Button>(app.R.id.next_profile).performClick()
        waitFor("the second card", { AppStart.texts(main) }) { second.nickname in AppStart.texts(main) }
        assertEquals(second.id.toString(), cards().last())
    }
}

package venus.presentation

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileCardFragment

/**
 * Job 16: a member tapped in the Venus selection opens the Venus profile cards (venus/{aboId}) on
 * that member's card; next shows the card of the following member of the selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VenusDetailTest {

    private fun waitFor(what: String, shown: () -> List<String>, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what + ": " + shown())
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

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
        fun cards() = detail.childFragmentManager.fragments.filterIsInstance<ProfileCardFragment>()
            .map { it.requireArguments().getString(ProfileCardFragment.ABO_ID_ARG) }
        waitFor("the first card", { AppStart.texts(main) }) { first.nickname in AppStart.texts(main) }
        assertEquals(listOf(first.id.toString()), cards())

        main.findViewById<Button>(app.R.id.next_profile).performClick()
        waitFor("the second card", { AppStart.texts(main) }) { second.nickname in AppStart.texts(main) }
        assertEquals(second.id.toString(), cards().last())
    }
}

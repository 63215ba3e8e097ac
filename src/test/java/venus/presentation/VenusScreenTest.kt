package venus.presentation

import android.os.Looper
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

/**
 * Job 16: the Venus link opens the Venus selection in the logged-in host, which lists the members
 * the backend picks for camille (the men she looks for).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class VenusScreenTest {

    @Test
    fun theVenusLinkListsTheMembersPickedForTheMember() {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()

        val router = ServiceLocator.get(AppRouter::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, router.settingsNavigation.createDefaultIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("venus", host.navController.currentDestination?.route)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is VenusFragment)

        val deadline = System.currentTimeMillis() + 10_000
        while (!AppStart.texts(main).containsAll(listOf("Louis", "Hugo")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val texts = AppStart.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Louis", "Hugo")))
        assertTrue(texts.toString(), "Ines" !in texts)
    }
}

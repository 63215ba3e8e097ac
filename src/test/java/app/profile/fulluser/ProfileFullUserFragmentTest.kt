package app.profile.fulluser

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * View my own profile (job 18): the router's default display intent opens profile-display/me in
 * MainActivity, which shows the user's own profile from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileFullUserFragmentTest {

    @Test
    fun myProfileShowsMyNameAndAnnounce() {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        AppStart.runLauncher()

        val intent = ServiceLocator.get(AppRouter::class.java).displayNavigation.createDefaultDisplayIntent()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val wanted = listOf("Camille", "Hiking on Sundays, cinema on Thursdays.")
        val deadline = System.currentTimeMillis() + 10_000
        while (!AppStart.texts(main).containsAll(wanted) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ProfileFullUserFragment)
        assertTrue("not on screen: ${AppStart.texts(main)}", AppStart.texts(main).containsAll(wanted))
    }
}

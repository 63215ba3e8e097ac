package net.jalvivia.android.main

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import api.response.TokenStore
import app.navigation.AppRouter
import locator.ServiceLocator
import me.fragment.MeFragment
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.bottomnavigationview.TextBottomNavigationBar
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The logged-in host (jobs 1 and 36): with a session the splash hands over to MainActivity; its tabs'
 * intents open their screens in its graph under the bottom bar (the Me tab, then the inbox tab).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MainActivityTest {

    @Test
    fun loggedInTheMainScreenOpensItsTabsUnderTheBottomBar() {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        assertEquals(MainActivity::class.java.name, AppStart.resolve(AppStart.runLauncher()))

        val router = ServiceLocator.get(AppRouter::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, router.preferencesNavigation.profile()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val main = controller.get()
        assertFalse(main.isFinishing)
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("manage", host.navController.currentDestination?.route)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MeFragment)
        val bar = main.supportFragmentManager.findFragmentById(app.R.id.bottom_navigation_container)!!
            .requireView() as TextBottomNavigationBar
        // The bar gets its tabs once its items are loaded; then the host selects the current one.
        val deadline = System.currentTimeMillis() + 10_000
        while (bar.selectedTab != 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, bar.selectedTab)

        // The inbox tab asks for the inbox screen, which the host opens in its own graph.
        bar.getTabView(2)!!.performClick()
        controller.newIntent(shadowOf(main).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("inbox/list", host.navController.currentDestination?.route)
        assertEquals(2, bar.selectedTab)
    }
}

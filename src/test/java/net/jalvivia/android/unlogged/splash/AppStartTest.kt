package net.jalvivia.android.unlogged.splash

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.discover.DiscoverFragment
import java.io.File
import net.jalvivia.android.app.BackendApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 1 (pass the splash): from the manifest's launcher, the splash fetches the configuration from
 * the backend replacement, checks the version and consent, and sends a member without a stored
 * session to the logged-out landing, one with a session to the main screen and its discover tab.
 * The landing run is also the start command: it prints the screen reached and its texts and
 * writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun withoutSessionTheSplashLeadsToTheLanding() {
        assertEquals(SplashActivity::class.java.name, AppStart.launcherIntent().component!!.className)

        val next = AppStart.runLauncher()

        assertEquals("net.jalvivia.android.unlogged.UnloggedActivity", AppStart.resolve(next))
        assertEquals("/unlogged/home", next.data!!.path)
        val landing = AppStart.start(next)
        println("Current activity: ${landing.javaClass.name}")
        AppStart.texts(landing).forEach { println("  text: $it") }
        val png = AppStart.screenshot(landing, File("target/start-screen.png"))
        println("Screenshot: ${png.absolutePath}")
    }

    @Test
    fun withSessionTheSplashLeadsToTheMainScreen() {
        val next = LoggedIn.start()

        assertEquals("net.jalvivia.android.main.MainActivity", AppStart.resolve(next))
        assertEquals("/discover", next.data!!.path)
        // The main screen opens on its discover tab.
        // The splash's new-task intent makes the navigation restart the task on the deep link
        // (NavController.handleDeepLink); the restarted main screen shows the tab.
        val first = AppStart.start(next)
        assertTrue(first.isFinishing)
        val main = AppStart.start(shadowOf(AppStart.app).nextStartedActivity) as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(app.R.id.nav_host_fragment) as NavHostFragment
        assertEquals("discover", host.navController.currentDestination?.route)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DiscoverFragment)
    }

    @Test
    fun theLandingsPrivacyPolicyOpensItsPage() {
        val landing = AppStart.start(AppStart.runLauncher())

        LoggedIn.tapText(landing.window.decorView, "Privacy policy")

        assertEquals("https://www.example.org/privacy", shadowOf(landing).nextStartedActivity.data.toString())
    }
}

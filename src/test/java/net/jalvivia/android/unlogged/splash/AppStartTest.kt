package net.jalvivia.android.unlogged.splash

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.response.CredentialProvider
import app.config.RemoteConfigHelper
import app.discover.DiscoverFragment
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.unlogged.UnloggedActivity
import org.robolectric.Robolectric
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
 * Pass the splash: from the manifest's launcher, the splash fetches the configuration from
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

    /**
     * Log in with a link: a conversation link opened from outside while the landing shows (a member who logged in
     * before) is handed back to the landing, which logs her in and then opens the link (the redirect was read from
     * the landing's first intent, so only the discover tab opened).
     */
    @Test
    fun aLinkOpenedOnTheLandingOpensOnceLoggedIn() {
        ServiceLocator.get(CredentialProvider::class.java).saveCredential(Credential("camille@example.org", "camille-pass"))
        val next = AppStart.runLauncher()
        ServiceLocator.get(RemoteConfigHelper::class.java).setReady(true)
        val landing = Robolectric.buildActivity(UnloggedActivity::class.java, next).setup()
        val link = LoggedIn.router.inboxNavigation.conversation("${LoggedIn.member("louis@example.org").id}", "INBOX", null, false, null, false)
        assertTrue(AppStart.start(link).isFinishing)
        landing.newIntent(shadowOf(AppStart.app).nextStartedActivity)

        AppStart.logIn(landing.get(), "camille@example.org", "camille-pass")
        LoggedIn.waitFor("the login opens a screen", Duration.ofMillis(20)) { shadowOf(AppStart.app).peekNextStartedActivity() != null }
        assertEquals(link.data, shadowOf(AppStart.app).nextStartedActivity.data)
    }
}

package app.profile.fulluser

import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * View my own profile (job 18): the router's default display intent opens profile-display/me in
 * MainActivity, which shows the user's own profile from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProfileFullUserFragmentTest {

    @After
    fun close() = LoggedIn.close()

    @Test
    fun myProfileShowsMyNameAndAnnounce() {
        LoggedIn.member("camille@example.org").documents["thematic_announces"] = listOf(mapOf("type" to 14, "value" to "The next chapter.", "is_valid" to true))
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.displayNavigation.createDefaultDisplayIntent())
        // With the age range she seeks (it read the age icon's file name), and her written prompt's answer under its title.
        val wanted = listOf("Camille", "Hiking on Sundays, cinema on Thursdays.", main.getString(app.resources.R2.string.ans_age, 18, 70).replaceFirstChar { it.titlecase() },
            "What keeps me up at night", "The next chapter.")
        LoggedIn.waitFor("not on screen: $wanted") { AppStart.texts(main).containsAll(wanted) }
        assertTrue(LoggedIn.screen(main) is ProfileFullUserFragment)
    }
}

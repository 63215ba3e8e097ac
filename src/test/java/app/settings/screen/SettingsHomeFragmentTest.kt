package app.settings.screen

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AppRouter
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.app.home.SettingsActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.R
import settings.SettingsFragment

/**
 * Open the settings home: the account link opens SettingsHomeFragment in SettingsActivity,
 * which shows its sections as the member's data calls for them; the promotion of the brand's other
 * sites shows the profile there. A restricted account's settings (`account/restricted`) keep the
 * account's own sections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SettingsHomeFragmentTest {

    private fun idleUntil(condition: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = condition)

    private fun View.shows(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown && (it as TextView).text == text }
    }

    @Test
    fun theHomeShowsTheSectionsTheMemberHas() {
        val camille = LoggedIn.member("camille@example.org")
        // Billing is not rebuilt: camille has a pass that renews itself, and may be shown on the "solo" site.
        LoggedIn.givePass("activated")
        camille.documents["vertical_visibilities"] = listOf(mapOf("name" to "solo", "eligibility" to true))
        LoggedIn.start()

        val activity = AppStart.start(ServiceLocator.get(AppRouter::class.java).account.createHomeIntent()) as SettingsActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as SettingsHomeFragment
        val screen = home.requireView()
        idleUntil { screen.shows("Stop the automatic renewal") && screen.shows("Our other sites") }

        assertTrue(screen.shows("Preferences"))
        assertTrue(screen.shows("Stop the automatic renewal"))
        assertTrue(screen.shows("Our other sites"))
        // The preferences' entries open the account's screens through the app's router.
        val found = ArrayList<View>()
        screen.findViewsWithText(found, "Notifications", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        assertEquals(ServiceLocator.get(AppRouter::class.java).account.createAlertsIntent().data,
            shadowOf(activity).nextStartedActivity.data)
        screen.findViewById<View>(R.id.settings_promo).findViewById<View>(R.id.action_button).performClick()
        idleUntil { !screen.shows("Our other sites") }
        assertFalse(screen.shows("Our other sites"))
        assertEquals(listOf(mapOf("name" to "solo", "eligibility" to true, "value" to true)), camille.documents["vertical_visibilities"])
    }

    @Test
    fun aRestrictedAccountKeepsItsAccountSettings() {
        LoggedIn.start()

        val activity = AppStart.start(ServiceLocator.get(AppRouter::class.java).account.createRestrictedIntent()) as SettingsActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).requireView()
        idleUntil { screen.shows("Preferences") }

        assertTrue(screen.shows("Suspend my account"))
        assertFalse(screen.shows("Stop the automatic renewal"))
    }
}

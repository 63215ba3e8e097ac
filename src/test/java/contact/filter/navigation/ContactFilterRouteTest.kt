package contact.filter.navigation

import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.ContactFilterComponent
import app.filter.ContactFilterFragment
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.design.ListItemWithSwitchView
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig

/**
 * Set a contact filter: the contact filter link the app builds opens the contact filter
 * route of MainActivity's graph; for a member in an eligibility mode it is the filter screen, and a
 * filter switched off there is saved on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ContactFilterRouteTest {

    private val member = LoggedIn.member("hugo@example.org")

    private fun waitFor(what: String, condition: () -> Boolean) = LoggedIn.waitFor(what, Duration.ofMillis(20), condition)

    @After
    fun close() = LoggedIn.close()

    @Test
    fun theContactFilterRouteSavesASwitchedOffFilter() {
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to mapOf("country" to true))
        LoggedIn.login("hugo@example.org", "hugo-pass")
        assertEquals(MainActivity::class.java.name, AppStart.resolve(AppStart.runLauncher()))
        ServiceLocator.get(RemoteConfig::class.java)
            .setOverrides("new_deal", mapOf("contact_filter_eligibility_mode" to "OPT_ZEN"))

        val main = LoggedIn.openMain(LoggedIn.router.contactFilterNavigation.createContactFilterIntent(false))
        waitFor("the contact filter screen opens") { LoggedIn.screen(main) is ContactFilterFragment }
        assertEquals("contact-filter", LoggedIn.host(main).navController.currentDestination?.route)

        val country = main.getString(R.string.contact_filter_title_country)
        waitFor("the country filter is shown") { country in AppStart.texts(main) }
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) as ListItemWithSwitchView }
            .first { it.title.text == country }.switch.performClick()
        main.findViewById<TextView>(R.id.retry_button).performClick()

        waitFor("the backend holds the filter") {
            (member.documents["contact_filters"] as Map<*, *>)["filters"] == mapOf("country" to false)
        }
    }

    @Test
    fun theContactFilterScreenShowsItsWayBack() {
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to mapOf("country" to true))
        LoggedIn.login("hugo@example.org", "hugo-pass")
        AppStart.runLauncher()
        ServiceLocator.get(RemoteConfig::class.java)
            .setOverrides("new_deal", mapOf("contact_filter_eligibility_mode" to "OPT_ZEN"))
        val main = LoggedIn.openMain(LoggedIn.router.contactFilterNavigation.createContactFilterIntent(false))
        waitFor("the contact filter screen opens") { LoggedIn.screen(main) is ContactFilterFragment }
        val screen = LoggedIn.screen(main)!!
        LoggedIn.waitForTexts(main, main.getString(R.string.contact_filter_title_country))

        AppStart.tapUp(screen.requireView().findViewById(R.id.toolbar))
        // Back leaves the screen, or first warns that the filters are not saved.
        waitFor("the way back taken") {
            LoggedIn.host(main).navController.currentDestination?.route != "contact-filter" || main.isFinishing ||
                screen.parentFragmentManager.findFragmentByTag("ALERT_CF_NOT_SAVED_DIALOG_TAG") != null
        }
    }

    /**
     * Without an eligibility mode the route shows the legacy screen, with the age range the member searches (an account
     * that never saved criteria has the backend's default one): its four filters are saved together.
     */
    @Test
    fun withoutEligibilityModeTheLegacyScreenSavesTheFilters() {
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to mapOf("relation_type" to true, "age" to false))
        assertEquals(MainActivity::class.java.name, AppStart.resolve(LoggedIn.start("hugo@example.org", "hugo-pass")))

        val main = LoggedIn.openMain(LoggedIn.router.contactFilterNavigation.createContactFilterIntent(false))
        waitFor("the legacy contact filter screen opens") { LoggedIn.screen(main) is ContactFilterComponent }
        val ageText = main.getString(R.string.filter_option_age_description).format(18, 70)
        waitFor("the filters are loaded") { ageText in AppStart.texts(main) }
        assertEquals(true, main.findViewById<Switch>(R.id.contact_filter_relation_type).isChecked)

        main.findViewById<Switch>(R.id.contact_filter_profile_picture).performClick()
        main.findViewById<TextView>(R.id.contact_filter_save).performClick()
        waitFor("the backend holds the filters") {
            (member.documents["contact_filters"] as Map<*, *>)["filters"] ==
                mapOf("relation_type" to true, "age" to false, "country" to false, "profile_picture" to true)
        }
    }
}

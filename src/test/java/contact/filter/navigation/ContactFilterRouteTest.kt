package contact.filter.navigation

import android.os.Looper
import android.widget.Switch
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.response.TokenStore
import app.R
import app.analytics.ContactFilterComponent
import app.filter.ContactFilterFragment
import app.navigation.AppRouter
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.design.ListItemWithSwitchView
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig

/**
 * Job 31 (set a contact filter): the contact filter link the app builds opens the contact filter
 * route of MainActivity's graph; for a member in an eligibility mode it is the filter screen, and a
 * filter switched off there is saved on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ContactFilterRouteTest {

    private val state = BackendApplication.backend.state
    private val member = state.members.values.single { it.email == "hugo@example.org" }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError(what)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theContactFilterRouteSavesASwitchedOffFilter() {
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to mapOf("country" to true))
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("hugo@example.org", "hugo-pass").enc)
        assertEquals(MainActivity::class.java.name, AppStart.resolve(AppStart.runLauncher()))
        ServiceLocator.get(RemoteConfig::class.java)
            .setOverrides("new_deal", mapOf("contact_filter_eligibility_mode" to "OPT_ZEN"))

        val intent = ServiceLocator.get(AppRouter::class.java).homeNavigation.createHomeIntent(false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("the contact filter screen opens") { host.childFragmentManager.primaryNavigationFragment is ContactFilterFragment }
        assertEquals("contact-filter", host.navController.currentDestination?.route)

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

    /** Without an eligibility mode the route shows the legacy screen: its four filters are saved together. */
    @Test
    fun withoutEligibilityModeTheLegacyScreenSavesTheFilters() {
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to mapOf("relation_type" to true, "age" to false))
        member.search["age"] = mapOf("type" to "range", "values" to listOf(mapOf("min" to 25, "max" to 35)))
        ServiceLocator.get(TokenStore::class.java).setToken(state.login("hugo@example.org", "hugo-pass").enc)
        assertEquals(MainActivity::class.java.name, AppStart.resolve(AppStart.runLauncher()))

        val intent = ServiceLocator.get(AppRouter::class.java).homeNavigation.createHomeIntent(false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor("the legacy contact filter screen opens") { host.childFragmentManager.primaryNavigationFragment is ContactFilterComponent }
        val ageText = main.getString(R.string.filter_option_age_description).format(25, 35)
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

package app.filter

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.coroutines.DispatcherProvider
import app.home.fragmentFactory
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker
import contact.filter.navigation.ContactFilterPreferencesProvider
import contact.filter.navigation.ContactFilterStateFactory
import filterview.AlertNotSavedDialog
import filterview.PreferencesAlertNotSavedState
import java.time.Clock
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.design.ListItemWithSwitchView
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Set a contact filter: the contact filter screen, built as its provider builds it, shows
 * the member's filters from the backend replacement; an activated choice filter with no value is
 * refused before anything is sent (a switched filter saved: ContactFilterRouteTest, through the route).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ContactFilterTest {

    private val state = BackendApplication.backend.state
    private val member = state.members.values.first { it.email == "hugo@example.org" }

    @Before
    fun logIn() {
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to mapOf("country" to true, "smoker" to false))
        LoggedIn.loginThroughApi("hugo@example.org", "hugo-pass")
    }

    /** With [saved], the screen comes back from that state, as after a rotation. */
    private fun open(
        saved: Bundle? = null,
        controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java)
    ): AppCompatActivity {
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            register(ContactFilterFragment::class.java) {
                ContactFilterFragment(
                    ServiceLocator[AppRouter::class.java],
                    ServiceLocator[EventTracker::class.java],
                    ServiceLocator[DispatcherProvider::class.java],
                    ServiceLocator[SharedPreferencesProvider::class.java],
                    ServiceLocator[Clock::class.java],
                    PreferencesAlertNotSavedState(ContactFilterPreferencesProvider),
                    ContactFilterStateFactory(ServiceLocator, activity.resources)
                )
            }
        }
        if (saved != null) return activity.also { controller.setup(saved) }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ContactFilterFragment::class.java, null)
            .commitNow()
        return activity
    }

    private fun waitFor(what: String, condition: () -> Boolean) = waitFor({ what }, condition)

    private fun AppCompatActivity.notSavedAlert() =
        supportFragmentManager.findFragmentByTag(ContactFilterFragment.ALERT_NOT_SAVED_DIALOG_TAG) as AlertNotSavedDialog?

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("${what()} did not happen")
    }

    private fun AppCompatActivity.row(title: String): ListItemWithSwitchView {
        waitFor("the filter $title shown") { title in AppStart.texts(this) }
        return findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as ListItemWithSwitchView }.first { it.title.text == title }
        }
    }

    @Test
    fun anActivatedChoiceFilterWithoutValueIsNotSent() {
        val activity = open()
        activity.row("Smoker").switch.performClick()
        activity.findViewById<TextView>(R.id.retry_button).performClick()
        waitFor("the missing value told") {
            val missing = activity.getString(R.string.contact_filter_snackbar_value_missing_filter).format("smoker")
            AppStart.texts(activity).any { missing in it }
        }
        assertEquals(mapOf("country" to true, "smoker" to false), (member.documents["contact_filters"] as Map<*, *>)["filters"])
    }

    /** "Disable all" switches off the filters scrolled out of view too, and saving sends them all off. */
    @Test
    fun disableAllSavesEveryFilterOff() {
        val keys = listOf("relation_type", "country", "age", "profile_picture", "height", "has_children", "studies")
        member.documents["contact_filters"] = mapOf("status" to true, "filters" to keys.associateWith { true })
        val activity = open()
        activity.row(activity.getString(R.string.contact_filter_title_country))
        assertTrue(activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).childCount < keys.size)

        activity.findViewById<TextView>(R.id.alternate_button).performClick()
        activity.findViewById<TextView>(R.id.retry_button).performClick()
        waitFor("the filters saved") { (member.documents["contact_filters"] as Map<*, *>)["filters"] != keys.associateWith { true } }
        assertEquals(keys.associateWith { false }, (member.documents["contact_filters"] as Map<*, *>)["filters"])
    }

    /** Back from the error page leaves the screen: nothing there waits to be saved. */
    @Test
    fun backFromTheErrorPageLeaves() {
        BackendApplication.backend.failing = Regex("GET /contact_filters")
        val activity = open()
        waitFor("the error page shown") { activity.getString(R.string.error_card_message) in AppStart.texts(activity) }

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the screen left") { activity.isFinishing }
    }

    /** The backend fails: the error page tells it, and a tap on it, once the backend answers again, shows the filters. */
    @Test
    fun whenTheBackendFailsTheErrorPageRetries() {
        BackendApplication.backend.failing = Regex("GET /contact_filters")
        val activity = open()
        val error = activity.getString(R.string.error_card_message)
        waitFor("the error page shown") { error in AppStart.texts(activity) }

        BackendApplication.backend.failing = null
        LoggedIn.tapText(activity.window.decorView, error)
        activity.row("Smoker")
    }

    /** The "not saved" alert shown on back comes back with its title when the activity is recreated. */
    @Test
    fun theNotSavedAlertComesBackAfterARecreate() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = open(controller = controller)
        activity.row("Smoker").switch.performClick()
        waitFor("the change to save") { activity.findViewById<TextView>(R.id.retry_button).isEnabled }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the alert shown") { activity.notSavedAlert()?.view != null }
        val title = activity.notSavedAlert()!!.binding.titleText.text.toString()

        val saved = Bundle().also { controller.pause().stop().saveInstanceState(it).destroy() }
        val restored = open(saved)
        waitFor("the alert shown again") { restored.notSavedAlert()?.view != null }
        assertEquals(title, restored.notSavedAlert()!!.binding.titleText.text.toString())
    }
}

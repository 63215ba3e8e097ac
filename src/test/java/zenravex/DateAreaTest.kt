package zenravex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import api.response.TokenStore
import app.home.fragmentFactory
import eventlist.EventListFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.date.area.live.DateAreaLiveFragment
import net.jalvivia.android.unlogged.splash.AppStart
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfig

/**
 * Job 51 (browse the date area): the date area tab, built by its provider from the app's services,
 * shows the live rooms of the backend replacement, then the social events on the events tab; a
 * social-events deep link opens on the events tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DateAreaTest {

    @Before
    fun logIn() {
        val session = BackendApplication.backend.state.login("camille@example.org", "camille-pass")
        ServiceLocator.get(TokenStore::class.java).setToken(session.enc)
        ServiceLocator.get(RemoteConfig::class.java)
            .setOverrides("feature-flip", mapOf("social_events" to true, "live_room_hyperconnect_v2" to true))
    }

    private fun open(deepLink: String? = null): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            provideDateArea(ServiceLocator, activity.resources)
        }
        controller.setup()
        val arguments = deepLink?.let { bundleOf("deepLinkIntent" to Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DateAreaFragment::class.java, arguments)
            .commitNow()
        return activity
    }

    private fun AppCompatActivity.waitForTexts(vararg wanted: String): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = AppStart.texts(this)
            if (wanted.all { it in texts }) return texts
            Thread.sleep(20)
        }
        throw AssertionError("${wanted.toList()} not on screen: $texts")
    }

    private fun AppCompatActivity.dateArea() =
        supportFragmentManager.fragments.filterIsInstance<DateAreaFragment>().single()

    @Test
    fun theLiveRoomsShowFirstAndTheEventsTabListsTheEvents() {
        val activity = open()
        activity.waitForTexts("Friday drinks", "Book club")
        val dateArea = activity.dateArea()
        assertTrue(dateArea.childFragmentManager.findFragmentById(R.id.dateAreaContainer) is DateAreaLiveFragment)

        dateArea.view!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).run {
            selectTab(getTabAt(DateAreaFragment.TAB_EVENTS))
        }

        activity.waitForTexts("Wine tasting", "Online quiz night")
        assertTrue(dateArea.childFragmentManager.findFragmentById(R.id.dateAreaContainer) is EventListFragment)
    }

    @Test
    fun aSocialEventsLinkOpensOnTheEventsTab() {
        val activity = open("jalvivia://app.jalvivia.net/social-events")
        activity.waitForTexts("Wine tasting")
        assertTrue(activity.dateArea().childFragmentManager.findFragmentById(R.id.dateAreaContainer) is EventListFragment)
    }
}

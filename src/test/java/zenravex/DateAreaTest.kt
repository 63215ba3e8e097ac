package zenravex

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import app.home.fragmentFactory
import com.google.android.material.tabs.TabLayout
import eventlist.EventListFragment
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.date.area.live.DateAreaLiveFragment
import net.jalvivia.android.live.speed.dating.core.TelriNexActivity
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Browse the date area: the date area tab, built by its provider from the app's services,
 * shows the live rooms of the backend replacement under its Online tab and the social events under
 * its Events tab; without the social events flag it has no tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DateAreaTest {

    @Before
    fun logIn() {
        LoggedIn.login()
        served("social_events", "live_room_hyperconnect_v2")
    }

    /** Stores [flags] on as the app's configuration sync stores the flags the backend serves (each value as a string). */
    private fun served(vararg flags: String) =
        ServiceLocator.get(RemoteConfig::class.java).replaceValues("feature-flip", flags.associateWith { true })

    private fun open(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = fragmentFactory {
            provideDateArea(ServiceLocator, activity.resources)
        }
        controller.setup()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DateAreaFragment::class.java, null)
            .commitNow()
        return activity
    }

    private fun AppCompatActivity.waitForTexts(vararg wanted: String) = LoggedIn.waitForTexts(this, *wanted, step = Duration.ofMillis(50))

    private fun AppCompatActivity.dateArea() =
        supportFragmentManager.fragments.filterIsInstance<DateAreaFragment>().single()

    @Test
    fun theDateAreaShowsTheLiveRoomsAndTheEventsUnderItsTwoTabsAndNoTabsWithoutSocialEvents() {
        val activity = open()
        activity.waitForTexts("Online", "Events", "Friday drinks", "Book club")
        // The live rooms' flipper shows the rooms, not its error page.
        assertFalse(activity.findViewById<View>(R.id.error_view).isShown)
        assertTrue(activity.dateArea().childFragmentManager.findFragmentById(R.id.dateAreaContainer) is DateAreaLiveFragment)

        // The Events tab lists the social events of the backend.
        activity.dateArea().view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        activity.waitForTexts("Wine tasting", "Online quiz night")
        assertTrue(activity.dateArea().childFragmentManager.findFragmentById(R.id.dateAreaContainer) is EventListFragment)

        served("live_room_hyperconnect_v2")
        val withoutEvents = open()
        withoutEvents.waitForTexts("Friday drinks")
        assertEquals(View.GONE, withoutEvents.dateArea().view!!.findViewById<View>(R.id.tab_layout).visibility)
    }

    @Test
    fun withSpeedDatingTheOpenBlind2DateSessionShowsItsOpenPageWhoseButtonOpensTheLobby() {
        served("live_speed_dating")
        val state = LoggedIn.state
        state.speedDating.session = state.now().minus(Duration.ofMinutes(5))..state.now().plus(Duration.ofHours(1))
        val activity = open()
        activity.waitForTexts(activity.getString(R.string.common_actionDiscover_cta))
        // The open page is the flipper's shown child; the closed page's timer button is not shown.
        assertTrue(activity.findViewById<View>(R.id.card_button).isShown)
        assertFalse(activity.findViewById<View>(R.id.action_button).isShown)

        activity.findViewById<View>(R.id.card_button).performClick()
        val lobby = shadowOf(activity).nextStartedActivity
        assertEquals(TelriNexActivity::class.java.name, activity.packageManager.resolveActivity(lobby, 0)?.activityInfo?.name)
    }

    @Test
    fun withoutABlind2DateSessionTheOnlineTabShowsNoEmptyBlind2DateCardAndEmptyRoomsShowNoCounter() {
        served("live_room_hyperconnect_v2", "live_room_access_control_banner")
        val activity = open()
        val texts = activity.waitForTexts("Friday drinks", "Book club", activity.getString(R.string.layouts_rooms_evolution_title))
        // No session: the Blind2Date block and the date spot footer stay hidden, not shown blank.
        assertFalse(activity.findViewById<View>(R.id.slot_card).isShown)
        assertFalse(activity.findViewById<View>(R.id.footer_card).isShown)
        // Nobody in the rooms: each card's counter of members beyond three is hidden with its card.
        assertFalse(texts.toString(), "-3" in texts)
    }

    /**
     * With the date spot banner on, the banner under the open Blind2Date session shows its word, and a finger on it opens
     * the partner venues (its button had no word and, clickable, kept the touch from the banner's own listener).
     */
    @Test
    fun theDateSpotBannerShowsItsWordAndATouchOpensTheVenues() {
        served("live_speed_dating", "live_date_spot_banner")
        val state = LoggedIn.state
        state.speedDating.session = state.now().minus(Duration.ofMinutes(5))..state.now().plus(Duration.ofHours(1))
        val activity = open()
        val word = activity.getString(R.string.live_audit_date_spot_cta)
        activity.waitForTexts(activity.getString(R.string.common_actionDiscover_cta), word)

        val button = activity.findViewById<View>(R.id.footer_action_button)
        val (x, y) = IntArray(2).also(button::getLocationInWindow).let { (left, top) -> left + button.width / 2f to top + button.height / 2f }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(DateAreaLiveFragment.DATE_SPOT_URL, shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    /** With the date area served on (date_area), the events link opens the date area, not the bare events list. */
    @Test
    fun withTheDateAreaOnTheEventsLinkOpensTheDateArea() {
        LoggedIn.serve("date_area")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/social-events"))
        try {
            LoggedIn.waitFor("the date area is shown") { LoggedIn.screen(main) is DateAreaFragment }
        } finally {
            LoggedIn.close()
        }
    }

    /** A room minimized from the date area floats over the main screen with its two buttons shown and the room's words. */
    @Test
    fun aRoomMinimizedFromTheDateAreaFloatsWithItsCloseAndOpenButtons() {
        LoggedIn.serve("live_room_hyperconnect_v2")
        LoggedIn.start()
        val main = LoggedIn.openMain(LoggedIn.router.createDeepLinkIntent("/date"))
        try {
            LoggedIn.waitForTexts(main, "Friday drinks", step = Duration.ofMillis(50))
            LoggedIn.tapText(main.window.decorView, "Friday drinks")
            val room = shadowOf(main).nextStartedActivityForResult
            // The room's Minimize button gives this result (RenleDorFragment.onMinimizeClick).
            shadowOf(main).receiveResult(room.intent, 233, Intent().putExtra("PUBLIC_ROOM_ID_ARG_KEY", "room-apero").putExtra("ROOM_TITLE_ARG_KEY", "Friday drinks"))
            val popup = shadowOf(main.application).latestPopupWindow.contentView
            assertTrue(popup.findViewById<ImageView>(R.id.button_liveroom_minimized_close).drawable != null)
            assertTrue(popup.findViewById<ImageView>(R.id.button_liveroom_minimized_open).drawable != null)
            assertEquals(main.getString(R.string.live_audit_minimized_empty), popup.findViewById<TextView>(R.id.noParticipantsTextview).text.toString())
        } finally {
            LoggedIn.close()
        }
    }
}

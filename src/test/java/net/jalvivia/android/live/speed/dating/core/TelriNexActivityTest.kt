package net.jalvivia.android.live.speed.dating.core

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.AppRouter
import java.time.OffsetDateTime
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.live.video.room.service.BoundRoomService
import net.jalvivia.android.live.video.room.service.RenleDorService
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Blind2Date link (the date area's touch point and the EvvaNix notification build it
 * with the session's start and end) opens TelriNexActivity on the lobby; continuing joins the lobby
 * at the backend, which forms a blind date with the member already waiting and announces it on the
 * websocket; after the ready countdown the member joins the date's room through RenleDorService and
 * the QCM step shows. The stand-in RTC engine (io.hce.rtcengine.HceCall) has no other member to
 * answer on the data channel, so the QCM waits; closing it ends the date on its end screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TelriNexActivityTest {

    private val state = BackendApplication.backend.state

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun TelriNexActivity.step(tag: String): Fragment? =
        supportFragmentManager.findFragmentByTag("TelriNexFragment")?.childFragmentManager?.findFragmentByTag(tag)

    @Test
    fun theSessionLinkLeadsFromTheLobbyToTheBlindDate() {
        LoggedIn.loginThroughApi()
        val camille = state.members.values.single { it.email == "camille@example.org" }
        val partner = state.members.values.first { it.id != camille.id }
        state.speedDating.lobby[partner.id] = "partner-websocket-session"
        BoundRoomService.bind()

        val now = OffsetDateTime.now()
        val link = ServiceLocator.get(AppRouter::class.java).calendarNavigation
            .createDateRangeIntent(now.minusMinutes(5), now.plusHours(1))
        assertEquals(TelriNexActivity::class.java.name, AppStart.app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(TelriNexActivity::class.java, link.setClass(AppStart.app, TelriNexActivity::class.java))
            .setup().get()
        idleUntil { activity.findViewById<View>(R.id.primary_button) != null }
        assertEquals("Blind2Date", activity.findViewById<TextView>(R.id.title_text).text.toString())

        activity.findViewById<View>(R.id.primary_button).performClick()
        idleUntil { activity.step("BlindGroupFragment") != null }

        val date = state.speedDating.rooms.values.single()
        assertEquals(listOf(partner.id, camille.id), date.members)
        assertTrue(state.speedDating.lobby.isEmpty())
        assertEquals(listOf(camille.id), date.joined.keys.toList())

        activity.step("BlindGroupFragment")!!.requireView().findViewById<View>(R.id.close_button).performClick()
        idleUntil { activity.step("EvvaNixEndFragment")?.view != null }
        assertEquals(
            activity.getString(R.string.blind_date_end_voluntary_title),
            activity.step("EvvaNixEndFragment")!!.requireView().findViewById<TextView>(R.id.title).text.toString()
        )
        // Leaving took her out of the group at the backend (the app names the link's id and her provider token), and OK
        // on the end page closes the date with her out of it.
        idleUntil { camille.id in date.left }
        activity.step("EvvaNixEndFragment")!!.requireView().findViewById<View>(R.id.done_button).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing && camille.id in date.left && camille.id !in date.joined)
    }

    /** A blind date pairs members who seek each other: Louis, who seeks women, waits in the lobby rather than meet Hugo there. */
    @Test
    fun aManSeekingWomenWaitsInTheLobbyRatherThanMeetAMan() {
        val (louis, hugo) = listOf("louis@example.org", "hugo@example.org").map(LoggedIn::member)
        LoggedIn.loginThroughApi("louis@example.org", "louis-pass")
        state.speedDating.lobby[hugo.id] = "hugo-websocket-session"
        BoundRoomService.bind()
        val now = OffsetDateTime.now()
        val link = ServiceLocator.get(AppRouter::class.java).calendarNavigation
            .createDateRangeIntent(now.minusMinutes(5), now.plusHours(1))
        val activity = Robolectric.buildActivity(TelriNexActivity::class.java, link.setClass(AppStart.app, TelriNexActivity::class.java))
            .setup().get()
        idleUntil { activity.findViewById<View>(R.id.primary_button) != null }

        activity.findViewById<View>(R.id.primary_button).performClick()
        idleUntil { louis.id in state.speedDating.lobby }
        assertEquals(listOf(hugo.id, louis.id), state.speedDating.lobby.keys.toList())
        assertTrue(state.speedDating.rooms.isEmpty())
        assertEquals(null, activity.step("BlindGroupFragment"))

        // Closing the waiting room asks "Leave the session?"; its close control takes a finger and keeps him waiting.
        // The waiting room (the footer page) is shown, with its close's listener, once the app has the join's answer.
        idleUntil { activity.findViewById<View>(R.id.footer).isShown }
        activity.findViewById<View>(R.id.footer).findViewById<View>(R.id.close_button).performClick()
        val lobby = activity.step("LobbyFragment")!!
        val leave = { lobby.childFragmentManager.findFragmentByTag("lobby_leave_confirmation_dialog") as DialogFragment? }
        idleUntil { leave()?.dialog?.isShowing == true }
        val close = leave()!!.requireDialog().findViewById<View>(R.id.panel_image_button)
        assertTrue(close.isShown && close.height >= 48 * close.resources.displayMetrics.density)
        LoggedIn.finger(close)
        idleUntil { leave() == null }
        assertEquals(null, leave())
        assertEquals(listOf(hugo.id, louis.id), state.speedDating.lobby.keys.toList())
    }

    /**
     * Turning the phone on the lobby keeps one session with one lobby (the activity added a second session beside the
     * restored one, and the restored session a second lobby over its restored one).
     */
    @Test
    fun turningThePhoneOnTheLobbyKeepsOneSessionAndOneLobby() {
        LoggedIn.loginThroughApi()
        BoundRoomService.bind()
        val now = OffsetDateTime.now()
        val link = ServiceLocator.get(AppRouter::class.java).calendarNavigation
            .createDateRangeIntent(now.minusMinutes(5), now.plusHours(1))
        val controller = Robolectric.buildActivity(TelriNexActivity::class.java, link.setClass(AppStart.app, TelriNexActivity::class.java))
            .setup()
        idleUntil { controller.get().findViewById<View>(R.id.primary_button) != null }

        controller.recreate()
        val activity = controller.get()
        idleUntil { activity.findViewById<View>(R.id.primary_button) != null }
        shadowOf(Looper.getMainLooper()).idle()

        val sessions = activity.supportFragmentManager.fragments.filterIsInstance<TelriNexFragment>()
        assertEquals(1, sessions.size)
        assertEquals(1, sessions.single().childFragmentManager.fragments.count { it.tag == "LobbyFragment" })
    }

    @Test
    fun aLinkOutsideTheSessionTimeClosesWithItsResultAndJoinsNothing() {
        LoggedIn.login()
        BoundRoomService.bind()
        val now = OffsetDateTime.now()
        val link = ServiceLocator.get(AppRouter::class.java).calendarNavigation
            .createDateRangeIntent(now.minusHours(2), now.minusHours(1))
        // The system starts no activity that finished in onCreate: it is created, then destroyed.
        val controller = Robolectric.buildActivity(TelriNexActivity::class.java, link.setClass(AppStart.app, TelriNexActivity::class.java)).create()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().isFinishing)
        assertEquals(238, shadowOf(controller.get()).resultCode)
        assertTrue(state.speedDating.lobby.isEmpty() && state.speedDating.rooms.isEmpty())
    }
}

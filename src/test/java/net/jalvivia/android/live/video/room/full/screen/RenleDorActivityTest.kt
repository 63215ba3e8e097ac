package net.jalvivia.android.live.video.room.full.screen

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppRouter
import io.hce.rtcengine.HceCall
import io.hce.rtcengine.HceError
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.UserSession
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.live.video.room.service.BoundRoomService
import net.jalvivia.android.live.video.room.service.RenleDorService
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 52: the live room link from the date area (LiveRoomRouter) opens RenleDorActivity; through its
 * bound RenleDorService the member joins the room at the backend, the room screen shows, and its
 * leave button leaves the room and closes the screen. No RTC engine or camera here:
 * io.hce.rtcengine.HceCall is the plain stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RenleDorActivityTest {

    private val state = BackendApplication.backend.state

    private fun idleUntil(condition: () -> Boolean) {
        LoggedIn.waitFor("waited 10 s", condition = condition)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRoomLinkJoinsTheRoomAndLeaveLeavesIt() {
        LoggedIn.loginThroughApi()
        val camille = LoggedIn.member("camille@example.org")
        BoundRoomService.bind()

        val link = ServiceLocator.get(AppRouter::class.java).reportNavigation.createRoomIntent("room-apero")
        val controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        val activity = controller.get()
        idleUntil { activity.findViewById<View>(R.id.leave_button) != null }

        assertEquals(listOf(camille.id), state.rooms.getValue("room-apero").participants.keys.toList())
        // Her own tile comes with the join: Mic, Camera and Chat show without a tap on the camera.
        idleUntil { activity.findViewById<View>(R.id.chat_icon)?.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.mic_button, R.id.video_button).map { activity.findViewById<View>(it).visibility })
        activity.findViewById<View>(R.id.leave_button).performClick()
        idleUntil { state.rooms.getValue("room-apero").participants.isEmpty() && activity.isFinishing }
        assertTrue(state.rooms.getValue("room-apero").participants.isEmpty())
        assertTrue(activity.isFinishing)
    }

    /** Logged in, the room "room-apero" opened by its link; the room's members show once the member's camera is on. */
    private fun openRoomWithTheCameraOn(): RenleDorActivity {
        LoggedIn.login()
        BoundRoomService.bind()
        val link = ServiceLocator.get(AppRouter::class.java).reportNavigation.createRoomIntent("room-apero")
        val activity = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup().get()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA)
        idleUntil { activity.findViewById<View>(R.id.video_button)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.video_button).performClick()
        return activity
    }

    @Test
    fun withTheCameraOnTheChatPaneShowsTheMessageTheMemberSends() {
        val activity = openRoomWithTheCameraOn()
        idleUntil { activity.findViewById<View>(R.id.chat_icon)?.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.chat_icon).performClick()
        idleUntil { activity.findViewById<View>(R.id.message_input) != null }
        // The send button is off while the field is empty (a tap sent a blank message), on once she writes.
        val send = activity.findViewById<View>(R.id.send_button)
        assertFalse(send.isEnabled)
        activity.findViewById<EditText>(R.id.message_input).setText("Hello everyone")
        assertTrue(send.isEnabled)
        send.performClick()
        val messages = activity.findViewById<RecyclerView>(R.id.messages_list)
        idleUntil { messages.childCount > 0 }

        // Her message names her, and no blank row shows (her own messages had no sender).
        assertEquals(listOf("Camille : Hello everyone"), (0 until messages.childCount).map { messages.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("", activity.findViewById<EditText>(R.id.message_input).text.toString())
    }

    @Test
    fun reportingAParticipantFromTheModerationMenuBlocksThemAtTheBackend() {
        LoggedIn.login()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        BoundRoomService.bind()
        val link = ServiceLocator.get(AppRouter::class.java).reportNavigation.createRoomIntent("room-apero")
        val activity = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup().get()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA)
        idleUntil { activity.findViewById<View>(R.id.video_button)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.video_button).performClick()
        // No RTC server here: Louis's arrival is reported to the room as the engine would.
        HceCall.getInstance().sessionListener!!.onRemoteUserJoined(UserSession(sessionId = "session-louis", userId = louis.id.toString(), createdAt = 0))
        val menuButton = {
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            // The room's layout leaves the list no height on Robolectric's screen: lay it out on a page.
            list?.run { measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY)); layout(0, 0, 320, 480) }
            (0 until (list?.childCount ?: 0)).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.moderation_menu) }.firstOrNull { it.visibility == View.VISIBLE }
        }
        idleUntil { menuButton() != null }
        menuButton()!!.performClick()
        val room = activity.supportFragmentManager.findFragmentByTag("VideoRoomFragment")!!
        idleUntil { room.childFragmentManager.findFragmentByTag("VideoRoomModerationMenuDialogFragment")?.view != null }
        room.childFragmentManager.findFragmentByTag("VideoRoomModerationMenuDialogFragment")!!
            .requireView().findViewById<View>(app.videoroom.moderation.R.id.report_button).performClick()
        idleUntil { state.blocked(camille.id, louis.id) }

        assertTrue((camille.id to louis.id) in state.blocks)
    }

    @Test
    fun theModeratorBanAndFullRoomDialogsShowTheWordsOfTheirOnlyButton() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        val activity = openRoomWithTheCameraOn()
        // No RTC server here: Hugo's arrival and the session's answers are reported to the room as the engine would.
        HceCall.getInstance().sessionListener!!.onRemoteUserJoined(UserSession(sessionId = "session-hugo", userId = LoggedIn.member("hugo@example.org").id.toString(), createdAt = 0))
        LoggedIn.waitFor("waited 10 s", Duration.ofMillis(50)) { activity.findViewById<View>(R.id.moderator_icon)?.hasOnClickListeners() == true }
        val room = activity.supportFragmentManager.findFragmentByTag("VideoRoomFragment")!!
        fun button(tag: String): TextView? = room.childFragmentManager.findFragmentByTag(tag)?.view?.findViewById(app.R.id.panel_primary_button)
        fun secondButtonShown(tag: String) = room.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(app.R.id.panel_secondary_button).isShown

        activity.findViewById<View>(R.id.moderator_icon).performClick()
        LoggedIn.waitFor("waited 10 s", Duration.ofMillis(50)) { button("VideoRoomModeratorDialogFragment") != null }
        assertEquals("Got it", button("VideoRoomModeratorDialogFragment")!!.text.toString())
        button("VideoRoomModeratorDialogFragment")!!.performClick()
        LoggedIn.waitFor("waited 10 s", Duration.ofMillis(50)) { room.childFragmentManager.findFragmentByTag("VideoRoomModeratorDialogFragment") == null }

        HceCall.getInstance().sessionListener!!.onLocalUserLeft(SessionListener.LeaveReason.KICK, "banned")
        LoggedIn.waitFor("waited 10 s", Duration.ofMillis(50)) { button("video_rooms_ban_layer_dialog") != null }
        assertEquals("OK", button("video_rooms_ban_layer_dialog")!!.text.toString())
        assertFalse(secondButtonShown("video_rooms_ban_layer_dialog"))
        HceCall.getInstance().sessionListener!!.onSessionError(HceError(description = "400 - fulled"))
        LoggedIn.waitFor("waited 10 s", Duration.ofMillis(50)) { button("video_rooms_full_room_layer_dialog") != null }
        val full = room.childFragmentManager.findFragmentByTag("video_rooms_full_room_layer_dialog")!!.requireView()
        assertEquals("This room is full", full.findViewById<TextView>(app.R.id.panel_subtitle).text.toString())
        assertEquals("OK", button("video_rooms_full_room_layer_dialog")!!.text.toString())
        assertFalse(secondButtonShown("video_rooms_full_room_layer_dialog"))
    }
}

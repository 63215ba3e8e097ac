package live.room.minified

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.navigation.AppRouter
import app.videoroom.participant.ParticipantsState
import io.hce.rtcengine.HceCall
import io.hce.rtcengine.UserSession
import java.time.Duration
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.live.video.room.full.screen.RenleDorActivity
import net.jalvivia.android.live.video.room.service.BoundRoomService
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import videoroom.R

/**
 * The room's minimize button hands the room back to MainActivity (result 233 of request
 * 1717), which floats the minified room over the app; the member stays in the room until the
 * popup's close button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RenleDorMinifiedViewTest {

    private val state = LoggedIn.state

    private fun idleUntil(condition: () -> Boolean) {
        LoggedIn.waitFor("waited 10 s", condition = condition)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun close() = LoggedIn.close()

    @Test
    fun minimizingTheRoomFloatsItOverTheAppAndItsCloseButtonLeavesTheRoom() {
        // The RTC stand-in is a process-wide singleton: start it uninitialized, as a fresh app would.
        HceCall.getInstance().dispose()
        LoggedIn.login()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        val service = BoundRoomService.bind()
        AppStart.runLauncher()
        val main = LoggedIn.openMain(null)
        // As the live rooms list does: the room opens for request 1717.
        main.startActivityForResult(ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero"), 1717)
        val link = shadowOf(main).nextStartedActivityForResult.intent
        val room = Robolectric.buildActivity(RenleDorActivity::class.java, Intent(link).setClass(AppStart.app, RenleDorActivity::class.java)).setup().get()
        idleUntil { room.findViewById<View>(R.id.minimize_button) != null && state.rooms.getValue("room-apero").participants.isNotEmpty() }
        // With her camera on, Louis joins (no RTC server here: reported to the room as the engine would).
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA)
        idleUntil { room.findViewById<View>(R.id.video_button)?.hasOnClickListeners() == true }
        room.findViewById<View>(R.id.video_button).performClick()
        HceCall.getInstance().sessionListener!!.onRemoteUserJoined(UserSession(sessionId = "session-louis", userId = louis.id.toString(), createdAt = 0))
        idleUntil { (service.roomState.value as? ParticipantsState.Success)?.participants?.any { !it.isLocal } == true }

        room.findViewById<View>(R.id.minimize_button).performClick()
        assertTrue(room.isFinishing)
        shadowOf(main).receiveResult(link, shadowOf(room).resultCode, shadowOf(room).resultIntent)
        val popup = shadowOf(AppStart.app).latestPopupWindow
        val title = { popup.contentView.findViewById<TextView>(R.id.liveroom_presence_status).text.toString() }
        idleUntil { title().isNotEmpty() }
        assertTrue(popup.isShowing)
        assertEquals("Friday drinks", title())
        assertEquals(listOf(camille.id), state.rooms.getValue("room-apero").participants.keys.toList())
        // The member herself is not shown: Louis's avatar alone, no empty-room text.
        val shown = { id: Int -> popup.contentView.findViewById<View>(id).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, false, false),
            listOf(R.id.noParticipantsTextview, R.id.room_card_participant_0, R.id.room_card_participant_1, R.id.room_card_participant_2).map(shown))

        popup.contentView.findViewById<View>(R.id.button_liveroom_minimized_close).performClick()
        idleUntil { state.rooms.getValue("room-apero").participants.isEmpty() }
        assertTrue(state.rooms.getValue("room-apero").participants.isEmpty())
        assertFalse(popup.isShowing)
    }

    /** The app paused and resumed under the popup gives her camera back, on, and leaves her microphone off. */
    @Test
    fun pausingTheAppUnderThePopupKeepsHerCameraOnAndHerMicrophoneOff() {
        HceCall.getInstance().dispose()
        LoggedIn.login()
        val service = BoundRoomService.bind()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        AppStart.runLauncher()
        lateinit var controller: ActivityController<MainActivity>
        val main = LoggedIn.openMain(null) { controller = it; it.setup() }
        main.startActivityForResult(ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero"), 1717)
        val link = shadowOf(main).nextStartedActivityForResult.intent
        val room = Robolectric.buildActivity(RenleDorActivity::class.java, Intent(link).setClass(AppStart.app, RenleDorActivity::class.java)).setup().get()
        LoggedIn.waitFor("both capturers started", Duration.ofMillis(50)) {
            room.findViewById<View>(R.id.video_button)?.hasOnClickListeners() == true &&
                HceCall.getInstance().mediaController?.run { isAudioCapturerEnabled() && isVideoCapturerEnabled() } == true
        }
        room.findViewById<View>(R.id.video_button).performClick()
        LoggedIn.waitFor("her camera on, her microphone off", Duration.ofMillis(50)) { service.isCameraOn() && !service.isMicrophoneOn() }
        room.findViewById<View>(R.id.minimize_button).performClick()
        shadowOf(main).receiveResult(link, shadowOf(room).resultCode, shadowOf(room).resultIntent)
        val popup = shadowOf(AppStart.app).latestPopupWindow
        idleUntil { popup.contentView.findViewById<TextView>(R.id.liveroom_presence_status).text.isNotEmpty() }

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), listOf(service.isCameraOn(), service.isMicrophoneOn()))
    }
}

package net.jalvivia.android.call

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.call.state.CallState
import app.call.state.CallStateViewModel
import app.navigation.AppRouter
import app.videocall.VideoCallFragment
import backend.Json
import backend.Obj
import backend.str
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.session.CallSession
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A call to a match. The call action the conversation and the profile build for a member
 * (CREATE_CALL) opens the call screen, which creates the call at the backend; the invitation rings
 * on the match's websocket, and hanging up before the match answers leaves a missed call, of which
 * the match is told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class CallActivityTest {

    private val state = BackendApplication.backend.state

    private fun idleUntil(what: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = what)

    /** The events the messaging host sends to the member of this session. */
    private fun socketOf(enc: String?): List<Obj> {
        val events = CopyOnWriteArrayList<Obj>()
        OkHttpClient().newWebSocket(
            Request.Builder().url("ws://${BackendApplication.backend.authority}/websocket").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                    webSocket.send(Json.write(mapOf("notificationType" to "login", "token" to enc)))
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    events += Json.parse(text) as Obj
                }
            })
        idleUntil { events.any { it.str("notificationType") == "loginResult" } }
        return events
    }

    @Test
    fun aVideoCallToAMatchRingsOnTheMatchSocketAndHangingUpLeavesItMissed() {
        LoggedIn.login()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        LoggedIn.callMatches(camille, louis)
        val louisSocket = socketOf(state.login("louis@example.org", "louis-pass").enc)
        AppStart.runLauncher()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)

        val intent = ServiceLocator.get(AppRouter::class.java).eventNavigation.createVideoCallIntent(louis.id.toString(), "MESSAGE")
        assertEquals(CallActivity::class.java.name, AppStart.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(CallActivity::class.java, intent.setClass(AppStart.app, CallActivity::class.java))
            .setup().get()

        idleUntil { state.videoCalls.calls.isNotEmpty() }
        val call = state.videoCalls.calls.values.single()
        assertEquals(listOf(camille.id, louis.id, false), listOf(call.caller, call.receiver, call.audioOnly))
        idleUntil { louisSocket.any { it.str("notificationType") == "videochat_invitation_received" } }
        val invitation = louisSocket.single { it.str("notificationType") == "videochat_invitation_received" }
        assertEquals(listOf(call.id, "Camille", "${camille.id}"),
            listOf(invitation.str("details", "room_id"), invitation.str("details", "sender_nickname"), invitation.str("details", "sender_id")))
        val screen = activity.supportFragmentManager.fragments.single() as VideoCallFragment
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.footer_text).visibility)
        // The screen names the member called (VideoCallCtaViewModel, from the member's profile).
        idleUntil { screen.requireView().findViewById<android.widget.TextView>(R.id.label).text.contains("Louis") }

        // Hanging up ends the call the session joined: wait for the session that the create call answered.
        val session = VideoCallFragment::class.java.getDeclaredField("callSession").apply { isAccessible = true }.get(screen) as CallSession
        idleUntil { session.sessionId != null }
        // The hang-up button, with its word, tapped as a finger does.
        screen.requireView().findViewById<android.widget.ImageView>(R.id.fab).also { assertTrue(it.drawable != null) }.let(LoggedIn::finger)
        idleUntil { activity.isFinishing }
        assertEquals(200, shadowOf(activity).resultCode)
        idleUntil { call.status == "missed" }
        idleUntil { louisSocket.any { it.str("notificationType") == "videochat_terminated" && it.str("details", "room_id") == call.id } }

        // The connection timeout the session set when it connected goes with the hang-up: thirty seconds on, the
        // ended call is not reported as missed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallSession.TIMEOUT_MS + 1_000))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(CallState.MISSED_CALL, ViewModelProvider(activity)[CallStateViewModel::class.java].getState().value)
    }
}

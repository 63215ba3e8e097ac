package calls

import android.os.Looper
import android.widget.PopupWindow
import android.widget.TextView
import app.call.incoming.IncomingCallNotifPopupWindow
import app.call.incoming.R
import app.navigation.CallActions
import app.navigation.IntentFactory.VideoRoomExtras
import backend.Json
import backend.VideoCall
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.call.CallActivity
import net.jalvivia.android.main.MainActivity
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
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
 * The member called: the invitation the messaging host sends shows the call popup over the
 * logged-in host (MainActivity's CallsController); answering opens the call screen on the call's
 * room, which joins it at the backend. Declining tells the backend, and a call the caller gives up
 * takes its popup away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class IncomingCallTest {

    private val state = LoggedIn.state
    private val camille = LoggedIn.member("camille@example.org")
    private val louis = LoggedIn.member("louis@example.org")
    private val camilleToken = state.login("camille@example.org", "camille-pass").value
    private fun idleUntil(what: () -> Boolean) = LoggedIn.waitFor("waited 10 s", condition = what)

    @After
    fun close() = LoggedIn.close()

    /** Camille's app calls a member (VideoCallApi.createVideoCall2 / leaveVideoCall2). */
    private fun camille(path: String, body: Map<String, Any?> = emptyMap()) = post(camilleToken, path, body)

    private fun post(token: String, path: String, body: Map<String, Any?> = emptyMap()) {
        val request = Request.Builder().url("http://${BackendApplication.backend.authority}$path")
            .header("Authorization", "Bearer $token")
            .post(Json.write(body).toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    private fun ring(): Pair<VideoCall, PopupWindow> {
        val before = shadowOf(AppStart.app).latestPopupWindow
        camille("/videochat/create", mapOf("receiver" to "${louis.id}", "audio_only" to false, "meta" to mapOf("origin" to "MESSAGE")))
        idleUntil { shadowOf(AppStart.app).latestPopupWindow.let { it != null && it !== before && it.isShowing } }
        val popup = shadowOf(AppStart.app).latestPopupWindow
        assertEquals("Camille", popup.contentView.findViewById<TextView>(R.id.title).text.toString())
        return state.videoCalls.calls.values.last() to popup
    }

    private fun louisLoggedIn(): MainActivity {
        // Requests a previous test's screens left running end (and fail on the reset backend) first.
        repeat(100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        LoggedIn.callMatches(camille, louis)
        return LoggedIn.withSocketLoggedIn {
            LoggedIn.start("louis@example.org", "louis-pass")
            LoggedIn.openMain(LoggedIn.router.venusNavigation.createDefaultIntent())
        }
    }

    @Test
    fun answeringTheInvitationOpensTheCallOnItsRoom() {
        val main = louisLoggedIn()
        val (call, popup) = ring()

        popup.contentView.findViewById<android.view.View>(R.id.secondButton).performClick()
        val answer = shadowOf(main).nextStartedActivityForResult
        assertEquals(IncomingCallNotifPopupWindow.NOTIFICATION_ID, answer.requestCode)
        assertEquals(CallActions.JOIN_CALL_ACTION, answer.intent.action)
        assertEquals(call.id, answer.intent.getStringExtra(VideoRoomExtras.ROOM_ID_EXTRA))
        assertEquals(CallActivity::class.java.name, AppStart.app.packageManager.resolveActivity(answer.intent, 0)?.activityInfo?.name)
        shadowOf(AppStart.app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT")
        Robolectric.buildActivity(CallActivity::class.java, answer.intent.setClass(AppStart.app, CallActivity::class.java)).setup()

        idleUntil { call.status == "ongoing" }
    }

    @Test
    fun decliningTellsTheBackendAndACallGivenUpTakesItsPopupAway() {
        louisLoggedIn()
        val (declined, first) = ring()
        first.contentView.findViewById<android.view.View>(R.id.button).performClick()
        idleUntil { declined.status == "declined" }

        val (missed, second) = ring()
        camille("/videochat/leave/${missed.id}")
        idleUntil { !second.isShowing }
        assertEquals("missed", missed.status)
        assertFalse(first.isShowing)
    }

    /**
     * A second caller waits while the first call's popup shows; her giving up leaves that popup alone, and the first
     * caller's giving up takes it away (the first call's popup was shown again over it, and the first one stayed).
     */
    @Test
    fun aWaitingCallerGivingUpLeavesTheShownPopupToTheFirstCall() {
        LoggedIn.callMatches(LoggedIn.member("ines@example.org"), louis)
        louisLoggedIn()
        val (first, popup) = ring()
        val inesToken = state.login("ines@example.org", "ines-pass").value
        post(inesToken, "/videochat/create", mapOf("receiver" to "${louis.id}", "audio_only" to false, "meta" to mapOf("origin" to "MESSAGE")))
        post(inesToken, "/videochat/leave/${state.videoCalls.calls.values.last().id}")

        camille("/videochat/leave/${first.id}")
        idleUntil { !shadowOf(AppStart.app).latestPopupWindow.isShowing }
        assertFalse("the first call's popup stays on screen", popup.isShowing)
    }
}

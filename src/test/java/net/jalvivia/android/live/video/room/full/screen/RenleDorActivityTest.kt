package net.jalvivia.android.live.video.room.full.screen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppRouter
import bellevo.carousel.BelleVoCarouselFragment
import backend.Member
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The live room link from the date area (LiveRoomRouter) opens RenleDorActivity; through its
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

    /** The room with her camera on and Louis in it; gives the screen and the MENU button of his tile once it shows. */
    private fun roomWithLouis(louis: Member): Pair<RenleDorActivity, () -> View?> {
        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val activity = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup().get()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA)
        idleUntil { activity.findViewById<View>(R.id.video_button)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.video_button).performClick()
        // No RTC server here: Louis's arrival is reported to the room as the engine would.
        HceCall.getInstance().sessionListener!!.onRemoteUserJoined(UserSession(sessionId = "session-louis", userId = louis.id.toString(), createdAt = 0))
        return activity to {
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            (0 until (list?.childCount ?: 0)).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.moderation_menu) }.firstOrNull { it.visibility == View.VISIBLE }
        }
    }

    @Test
    fun theRoomLinkJoinsTheRoomAndLeaveLeavesIt() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.loginThroughApi()
        val camille = LoggedIn.member("camille@example.org")
        BoundRoomService.bind()

        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        val activity = controller.get()
        idleUntil { activity.findViewById<View>(R.id.leave_button) != null }

        assertEquals(listOf(camille.id), state.rooms.getValue("room-apero").participants.keys.toList())
        // Her own tile comes with the join: the list, Mic, Camera and Chat are on screen without a tap on the camera.
        micTurnsOnAtTheJoin(activity) {
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            shadowOf(AppStart.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        activity.findViewById<View>(R.id.leave_button).performClick()
        idleUntil { state.rooms.getValue("room-apero").participants.isEmpty() && activity.isFinishing }
        assertTrue(state.rooms.getValue("room-apero").participants.isEmpty())
        assertTrue(activity.isFinishing)
    }

    /** Leave reports its tap once (the room screen's end reported a second one, and one at each minimize or turn of the phone). */
    @Test
    fun leavingReportsTheLeaveTapOnce() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.login()
        val leaves = LoggedIn.reported("CylaRa_LiveRoomLeave_Tap")
        BoundRoomService.bind()
        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        idleUntil { controller.get().findViewById<View>(R.id.leave_button) != null }

        controller.get().findViewById<View>(R.id.leave_button).performClick()
        idleUntil { controller.get().isFinishing }
        controller.pause().stop().destroy()

        assertEquals(1, leaves.size)
    }

    /** Back from the background, the room's ban shows its dialog once (each return to the room showed one more). */
    @Test
    fun backFromTheBackgroundTheRoomsBanShowsOneDialog() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.login()
        BoundRoomService.bind()
        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        val activity = controller.get()
        LoggedIn.waitFor("her tile names her", Duration.ofMillis(50)) {
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)?.findViewById<TextView>(R.id.name)?.text?.toString() == "Camille"
        }

        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        HceCall.getInstance().sessionListener!!.onLocalUserLeft(SessionListener.LeaveReason.KICK, "banned")
        val room = activity.supportFragmentManager.findFragmentByTag("VideoRoomFragment")!!
        idleUntil { room.childFragmentManager.findFragmentByTag("video_rooms_ban_layer_dialog") != null }

        assertEquals(1, room.childFragmentManager.fragments.count { it.tag == "video_rooms_ban_layer_dialog" })
    }

    /** Turning the phone in the room keeps one room screen (a second one was added over the restored one). */
    @Test
    fun turningThePhoneInTheRoomKeepsOneRoomScreen() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.loginThroughApi()
        BoundRoomService.bind()
        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        idleUntil { controller.get().findViewById<View>(R.id.leave_button) != null }

        controller.recreate()
        val activity = controller.get()
        idleUntil { activity.findViewById<View>(R.id.leave_button) != null }
        // The room service connects again and its join state reaches the new activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(1, activity.supportFragmentManager.fragments.count { it is RenleDorFragment })
    }

    /**
     * At the join, the room's list and Mic, Camera and Chat are on screen (shown, with a size, inside the window), and a
     * finger on Mic turns her microphone on, once [grant] has answered the permission prompt if one shows.
     */
    private fun micTurnsOnAtTheJoin(activity: RenleDorActivity, grant: () -> Unit = {}) {
        val views = listOf(R.id.recycler_view, R.id.mic_button, R.id.video_button, R.id.chat_icon)
        val window = activity.window.decorView
        fun onScreen(view: View?) = view != null && view.isShown && view.width > 0 && view.height > 0 &&
            IntArray(2).also(view::getLocationInWindow).let { it[0] >= 0 && it[1] >= 0 && it[0] + view.width <= window.width && it[1] + view.height <= window.height }
        LoggedIn.waitFor("the room's list and controls on screen") { views.all { onScreen(activity.findViewById(it)) } }
        LoggedIn.finger(activity.findViewById(R.id.mic_button))
        grant()
        LoggedIn.waitFor("the microphone on", Duration.ofMillis(50)) { HceCall.getInstance().isLocalAudioEnabled() }
    }

    /**
     * Logged in, with the camera and microphone permitted (in an earlier room), the room "room-apero" opened by its link:
     * the room is drawn at the join and Mic turns her microphone on; then her camera is turned on.
     */
    private fun openRoomWithTheCameraOn(): RenleDorActivity {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.login()
        BoundRoomService.bind()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val activity = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup().get()
        micTurnsOnAtTheJoin(activity)
        activity.findViewById<View>(R.id.video_button).performClick()
        return activity
    }

    /** The system's prompt for [permission], allowed: the room pauses under the prompt, gets its answer, and resumes. */
    private fun allow(controller: ActivityController<RenleDorActivity>, permission: String) {
        val activity = controller.get()
        val prompt = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.action)
        controller.pause()
        shadowOf(AppStart.app).grantPermissions(permission)
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        controller.resume()
    }

    /**
     * Permissions asked at the join: her tile names her; Camera, then Mic, each allowed at its prompt, and Mic and Camera
     * say on while her microphone and camera are on in the engine, off while they are off.
     */
    @Test
    fun atTheJoinHerTileNamesHerAndMicAndCameraFollowTheEngineThroughThePrompts() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.login()
        BoundRoomService.bind()
        val link = ServiceLocator.get(AppRouter::class.java).liveRoomNavigation.createRoomIntent("room-apero")
        val controller = Robolectric.buildActivity(RenleDorActivity::class.java, link.setClass(AppStart.app, RenleDorActivity::class.java)).setup()
        val activity = controller.get()
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        LoggedIn.waitFor("her tile names her", Duration.ofMillis(50)) {
            list()?.getChildAt(0)?.findViewById<TextView>(R.id.name)?.text?.toString() == "Camille"
        }
        val engine = HceCall.getInstance()
        fun cameraOn() = engine.isLocalVideoStreamEnabled() && engine.mediaController!!.isVideoCapturerEnabled()
        fun followed() = activity.findViewById<View>(R.id.mic_button).isSelected == engine.isLocalAudioEnabled() &&
            activity.findViewById<View>(R.id.video_button).isSelected == cameraOn()

        LoggedIn.finger(activity.findViewById(R.id.video_button))
        allow(controller, Manifest.permission.CAMERA)
        LoggedIn.waitFor("her camera on, Mic and Camera as the engine", Duration.ofMillis(50)) { cameraOn() && followed() }
        LoggedIn.finger(activity.findViewById(R.id.mic_button))
        allow(controller, Manifest.permission.RECORD_AUDIO)
        LoggedIn.waitFor("her microphone on, Mic and Camera as the engine", Duration.ofMillis(50)) { engine.isLocalAudioEnabled() && followed() }
        LoggedIn.finger(activity.findViewById(R.id.video_button))
        LoggedIn.waitFor("her camera off, Mic and Camera as the engine", Duration.ofMillis(50)) { !cameraOn() && followed() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(followed())
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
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
        // Her avatar shows, 32dp square, beside her name (it was an 8dp square on its own line above the message).
        fun box(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val avatar = box(messages.getChildAt(0).findViewById(R.id.headline))
        val name = box(messages.getChildAt(0).findViewById(R.id.title))
        val size = (32 * activity.resources.displayMetrics.density).toInt()
        assertEquals(listOf(size, size), listOf(avatar.width(), avatar.height()))
        assertTrue("$avatar beside $name", avatar.right <= name.left && avatar.top < name.bottom && name.top < avatar.bottom)
        assertEquals("", activity.findViewById<EditText>(R.id.message_input).text.toString())
    }

    /** MENU on his tile opens the moderation sheet, whose Block, Report and Close read their words; Report blocks him. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun reportingAParticipantFromTheModerationMenuBlocksThemAtTheBackend() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.login()
        val camille = LoggedIn.member("camille@example.org")
        val louis = LoggedIn.member("louis@example.org")
        BoundRoomService.bind()
        val (activity, menuButton) = roomWithLouis(louis)
        idleUntil { menuButton() != null }
        menuButton()!!.performClick()
        val room = activity.supportFragmentManager.findFragmentByTag("VideoRoomFragment")!!
        idleUntil { room.childFragmentManager.findFragmentByTag("VideoRoomModerationMenuDialogFragment")?.view != null }
        val sheet = room.childFragmentManager.findFragmentByTag("VideoRoomModerationMenuDialogFragment")!!.requireView()
        val buttons = listOf(R.id.block_button, R.id.report_button, R.id.close_button).map { sheet.findViewById<TextView>(it) }
        LoggedIn.waitFor("the sheet laid out") { buttons.all { it.isShown && it.width > 0 } }
        assertEquals(listOf("Block", "Report", "Close"), buttons.map { it.text.toString() })
        LoggedIn.finger(buttons[1])
        idleUntil { state.blocked(camille.id, louis.id) }

        assertTrue((camille.id to louis.id) in state.blocks)
    }

    /** Mute on his tile's moderation sheet mutes him for her, and Unmute, on the sheet opened again, unmutes him (Mute selected his tile, Unmute took him out of the room). */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun muteThenUnmuteFromTheModerationMenuMutesThenUnmutesHim() {
        HceCall.getInstance().dispose() // the stand-in engine is one per process: a room of an earlier test is over
        LoggedIn.login()
        val louis = LoggedIn.member("louis@example.org")
        val service = BoundRoomService.bind()
        val (activity, menuButton) = roomWithLouis(louis)
        val room = activity.supportFragmentManager.findFragmentByTag("VideoRoomFragment")!!
        fun sheet() = room.childFragmentManager.findFragmentByTag("VideoRoomModerationMenuDialogFragment")
        fun muteButton() = sheet()?.view?.findViewById<TextView>(R.id.mute_button)

        for ((word, muted) in listOf("Mute" to true, "Unmute" to false)) {
            idleUntil { menuButton() != null }
            menuButton()!!.performClick()
            LoggedIn.waitFor("the sheet laid out") { muteButton()?.let { it.isShown && it.width > 0 } == true }
            assertEquals(word, muteButton()!!.text.toString())
            LoggedIn.finger(muteButton()!!)
            idleUntil { sheet() == null }
            assertEquals(muted, service.isMutedByMe("session-louis"))
        }
    }

    /**
     * The loudest member's tile offers his like, which reads LIKE; a finger on it likes him at the backend and it reads
     * LIKED, or MATCH when he liked her first (each was an 8x8 coloured square).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun theLoudestMembersLikeReadsLikeThenLikedOrMatch() {
        val activity = openRoomWithTheCameraOn()
        val camille = LoggedIn.member("camille@example.org")
        val (louis, hugo) = listOf("louis@example.org", "hugo@example.org").map(LoggedIn::member)
        state.interact(hugo, "favorites", null, camille)
        // No RTC server here: their arrival and their voices are reported to the room as the engine would.
        listOf(louis, hugo).forEach {
            state.joinRoom(it, "room-apero")
            HceCall.getInstance().sessionListener!!.onRemoteUserJoined(UserSession(sessionId = "session-${it.nickname}", userId = it.id.toString(), createdAt = 0))
        }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun like(name: String) = (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == name }?.findViewById<ImageView>(R.id.like_icon)
        fun reads(name: String, word: Int) = like(name)?.let { it.isShown && it.width >= it.drawable.intrinsicWidth && shadowOf(it.drawable).createdFromResId == word } == true
        // Hugo speaks louder than Louis did: the room averages each member's volume over its reports.
        for ((member, volume, after) in listOf(Triple(louis, 180, R.drawable.art_word_liked), Triple(hugo, 255, R.drawable.art_word_match))) {
            HceCall.getInstance().sessionListener!!.onRemoteAudioVolumeIndication(mapOf("session-${member.nickname}" to volume))
            LoggedIn.waitFor("${member.nickname}'s like reads LIKE", Duration.ofMillis(50)) { reads(member.nickname, R.drawable.art_word_like) }
            LoggedIn.finger(like(member.nickname)!!)
            LoggedIn.waitFor("${member.nickname} liked, his like reads its word", Duration.ofMillis(50)) { state.liked(camille.id, member.id) && reads(member.nickname, after) }
        }
        // The match also opens the mutual-match popup (RenleDorMutualMatchTest): waited for here, so that it isn't left
        // pending for the next test.
        LoggedIn.waitFor("the match's popup", Duration.ofMillis(50)) { activity.supportFragmentManager.fragments.any { it is BelleVoCarouselFragment && it.view != null } }
    }

    @Test
    fun theModeratorBanAndFullRoomDialogsShowTheWordsOfTheirOnlyButton() {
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

package net.jalvivia.android.live.video.room.service

import android.content.Intent
import android.os.Looper
import api.endpoints.LiveRoomService
import api.response.ApiFactory
import app.game.steps.RestrainedState
import audio.room.view.RoomViewModelFactory
import backend.BlindDateRoom
import interactions.InteractionsStore
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.AppStart
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import renledor.VideoRoomSupplier
import websocket.state.WebsocketSessionState

/**
 * The live room service, driven as RenleDorActivity drives it, on a room the backend
 * refuses: the join state is Unavailable and no session is kept (RenleDorActivityTest has the join
 * and leave).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RenleDorServiceTest {


    private fun idleUntil(condition: () -> Boolean) {
        LoggedIn.waitFor("waited 10 s", condition = condition)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in, binds the service and loads the room's credentials as the activity does; the join states it reports. */
    private fun join(roomId: String): Pair<RenleDorService, List<RestrainedState>> {
        LoggedIn.loginThroughApi()

        val controller = Robolectric.buildService(RenleDorService::class.java, Intent(AppStart.app, RenleDorService::class.java)).create()
        val binder = controller.get().onBind(Intent(AppStart.app, RenleDorService::class.java)) as RenleDorService.LocalBinder
        val service = binder.getService()
        val roomViewModelFactory = RoomViewModelFactory(
            liveRoomsService = ServiceLocator.get(ApiFactory::class.java).create(LiveRoomService::class.java),
            interactionsStore = ServiceLocator.get(InteractionsStore::class.java),
            resources = AppStart.app.resources,
            session = ServiceLocator.get(VideoRoomSupplier::class.java)()
        )
        service.initializeInteractor(roomViewModelFactory::createViewModel)
        service.leaveRoomIfDifferent(roomId)
        val states = mutableListOf<RestrainedState>()
        service.joinState.observeForever { states += it }
        service.loadCredentials(roomId, ServiceLocator.get(WebsocketSessionState::class.java).getId())
        idleUntil { states.isNotEmpty() }
        return service to states
    }

    @Test
    fun aRoomTheBackendDoesNotKnowIsUnavailable() {
        val (service, states) = join("room-gone")
        assertEquals(listOf<RestrainedState>(RestrainedState.Unavailable), states)
        assertFalse(service.hasPrivateRoom())
    }

    /** A blind date of two other members refuses her with 403 ROOM_ACCESS_FORBIDDEN: she is banned, not left loading. */
    @Test
    fun aRoomThatRefusesHerAccessIsBanned() {
        val state = BackendApplication.backend.state
        val others = listOf("louis@example.org", "hugo@example.org").map { LoggedIn.member(it).id }
        state.speedDating.rooms["blind-date-others"] = BlindDateRoom("blind-date-others", others)
        val (service, states) = join("blind-date-others")
        assertEquals(listOf<RestrainedState>(RestrainedState.Banned), states)
        assertFalse(service.hasPrivateRoom())
    }

    /** A join the backend refused is asked again when she retries the same room (it was skipped, leaving no answer). */
    @Test
    fun aRefusedRoomIsAskedAgainOnRetry() {
        val (service, states) = join("room-gone")
        service.loadCredentials("room-gone", ServiceLocator.get(WebsocketSessionState::class.java).getId())
        idleUntil { states.size == 2 }
        assertEquals(listOf<RestrainedState>(RestrainedState.Unavailable, RestrainedState.Unavailable), states)
    }
}

/*
 * Hosts a single fragment for a timed session, taking the session id and its start and end times
 * from the launch intent's data URI. The id is the URI's last path segment, and the times are
 * epoch-millisecond query parameters; each is parsed lazily when first read. On create, the
 * activity checks the current time from the located Clock against that window. It then installs a
 * fragment factory built from services pulled out of ServiceLocator, and on first creation adds
 * the fragment with the id and both times as arguments.
 */
package net.jalvivia.android.live.speed.dating.core

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.tracker.EventTracker
import remoteconfig.RemoteConfigProvider
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import api.endpoints.LiveRoomService
import api.endpoints.LobbyService
import api.response.ApiFactory
import telrinex.FragmentAttachListener
import live.store.LiveStore
import app.blockstore.ServiceBlockStore
import locator.ServiceLocator
import interactions.InteractionsStore
import renledor.VideoRoomSupplier
import websocket.state.WebsocketSessionState
import account.accountGateway
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

class TelriNexActivity : AppCompatActivity(R.layout.activity_speed_dating) {

    /**
     * This is evaluated only when first read, which happens when the fragment arguments are built,
     * so a missing URI or path segment throws at that point.
     */
    private val evvaNixId: String by lazy {
        intent.data?.lastPathSegment ?: throw IllegalAccessException(
            "Missing required argument $BLIND_DATE_ID"
        )
    }

    private val startDate: OffsetDateTime by lazy {
        // A missing parameter falls back to 0, the Unix epoch, while a non-numeric one makes
        // toLong throw NumberFormatException.
        val startEpochMilli = intent.data?.getQueryParameter(START_DATE)?.toLong() ?: 0
        Instant.ofEpochMilli(startEpochMilli).run {
            OffsetDateTime.ofInstant(this, ZoneId.systemDefault())
        }
    }

    private val endDate: OffsetDateTime by lazy {
        // This uses the same parsing as startDate, so with both parameters missing both become the
        // epoch, and the window check below fails for any current time after it.
        val endEpochMilli = intent.data?.getQueryParameter(END_DATE)?.toLong() ?: 0
        Instant.ofEpochMilli(endEpochMilli).run {
            OffsetDateTime.ofInstant(this, ZoneId.systemDefault())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val resolver = ServiceLocator
        // The Clock comes from the locator rather than the system default, so the window check
        // follows whatever Clock is registered there.
        val currentDateTime = OffsetDateTime.now(resolver.get(Clock::class.java))
        // Both bounds are exclusive: with a start of 1000 and an end of 5000 ms, a current time of
        // 3000 passes, while exactly 1000 or 5000 falls outside.
        if (
            currentDateTime.isAfter(startDate).not() ||
            currentDateTime.isBefore(endDate).not()
        ) {
            // Outside of the session's time range
            setResult(238, null)
            finish()
        }
        val liveStore = resolver.get(LiveStore::class.java)
        liveStore.notifyObservers()

        val apiFactory = resolver.get(ApiFactory::class.java)
        // The factory has to be set before super.onCreate, because on recreation the fragment
        // manager re-instantiates saved fragments during that call and would otherwise not supply
        // their dependencies through it. The video room is passed as the result of invoking the
        // located supplier, not the supplier itself.
        supportFragmentManager.setFragmentFactory(
            FragmentAttachListener(
                eventTracker = resolver.get(EventTracker::class.java),
                remoteConfigProvider = resolver.get(RemoteConfigProvider::class.java),
                dispatcherProvider = resolver.get(DispatcherProvider::class.java),
                eventBus = resolver.get(EventBus::class.java),
                lobbyService = apiFactory.create(LobbyService::class.java),
                liveRoomService = apiFactory.create(LiveRoomService::class.java),
                interactionsStore = resolver.get(InteractionsStore::class.java),
                videoRoom = resolver.get(VideoRoomSupplier::class.java)(),
                serviceBlockStore = resolver.get(ServiceBlockStore::class.java),
                clock = resolver.get(Clock::class.java),
                websocketSessionState = resolver.get(WebsocketSessionState::class.java),
                accountGateway = resolver.accountGateway(),
                resources = resources,
            ),
        )
        super.onCreate(savedInstanceState)
        // Keeps the display awake for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a second fragment in the
        // container. Its arguments carry the times back as epoch milliseconds, so a missing
        // parameter reaches the fragment as 0.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.speed_dating_container,
                TelriNexFragment::class.java,
                TelriNexFragment.newArguments(
                    evvaNixId,
                    startDate.toInstant().toEpochMilli(),
                    endDate.toInstant().toEpochMilli(),
                ),
                "TelriNexFragment",
            )
            .commit()
    }

    companion object {

        /**
         * This name only appears in the error message for a missing id, since the id itself is
         * read from the path and not from a parameter of this name.
         */
        private const val BLIND_DATE_ID = "blind_date_id"
        /**
         * These are the query parameter names for the start and end epoch milliseconds.
         */
        private const val START_DATE = "start_date"
        private const val END_DATE = "end_date"
    }
}

package telrinex

import account.AccountGateway
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.endpoints.LiveRoomService
import api.endpoints.LobbyService
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import app.lobby.websocket.LobbyDoubleConnectionObserverImpl
import app.tracker.EventTracker
import interactions.InteractionsStore
import java.time.Clock
import net.jalvivia.android.live.speed.dating.core.TelriNexFragment
import participants.ParticipantsModule
import remoteconfig.RemoteConfigProvider
import renledor.VideoRoom
import websocket.state.WebsocketSessionState

/**
 * The speed dating screen's fragment factory: builds TelriNexFragment with its dependencies, also
 * when the activity restores it.
 */
class FragmentAttachListener(
    private val eventTracker: EventTracker,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val eventBus: EventBus,
    private val lobbyService: LobbyService,
    private val liveRoomService: LiveRoomService,
    private val interactionsStore: InteractionsStore,
    private val videoRoom: VideoRoom,
    private val serviceBlockStore: ServiceBlockStore,
    private val clock: Clock,
    private val websocketSessionState: WebsocketSessionState,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        TelriNexFragment::class.java.name -> TelriNexFragment(
            appTracker = eventTracker,
            remoteConfig = remoteConfigProvider,
            executorFactory = dispatcherProvider,
            eventBus = eventBus,
            lobbyService = lobbyService,
            liveRoomsService = liveRoomService,
            interactionsStore = interactionsStore,
            renleDor = videoRoom,
            blockStore = serviceBlockStore,
            clock = clock,
            websocketSessionState = websocketSessionState,
            doubleConnectionObserver = LobbyDoubleConnectionObserverImpl { eventBus },
            accountGateway = accountGateway,
            module = ParticipantsModule(liveRoomService, interactionsStore, resources, videoRoom),
        )
        else -> super.instantiate(classLoader, className)
    }
}

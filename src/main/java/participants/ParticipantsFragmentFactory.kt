package participants

import account.AccountGateway
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.LiveRoomService
import api.endpoints.LobbyService
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.eventbus.EventBus
import app.lobby.websocket.LobbyDoubleConnectionObserver
import app.telrinex.chat.ChatStepViewModelFactory
import app.telrinex.chat.EvvaNixChatFragment
import app.telrinex.tracking.OneToOneStepFragment
import app.telrinex.tracking.OneToOneStepViewModelFactory
import app.tracker.EventTracker
import blind.qcm.QcmStepFragment
import blind.qcm.QcmStepViewModelFactory
import choice.BlindDateChoiceFragment
import dorvono.EvvaNixEndFragment
import interactions.InteractionsStore
import java.time.Clock
import link.DefaultLinkFormatter
import live.lobby.LobbyFragment
import live.lobby.LobbyViewModelFactory
import remoteconfig.RemoteConfigProvider
import renledor.VideoRoom
import telrinex.match.MatchStepViewModel
import websocket.state.WebsocketSessionState

/**
 * Builds the steps of a speed dating session (lobby, QCM, chat, choice, one-to-one, end) with their
 * dependencies, also when the fragment manager restores them.
 */
class ParticipantsFragmentFactory(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val eventBus: EventBus,
    private val lobbyService: LobbyService,
    private val liveRoomsService: LiveRoomService,
    private val renleDor: VideoRoom,
    private val blockStore: ServiceBlockStore,
    private val clock: Clock,
    private val interactionsStore: InteractionsStore,
    private val websocketSessionState: WebsocketSessionState,
    private val doubleConnectionObserver: LobbyDoubleConnectionObserver,
    private val accountGateway: AccountGateway,
    private val res: Resources,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        LobbyFragment::class.java.name -> LobbyFragment(
            DefaultLinkFormatter(), remoteConfig, appTracker, eventBus, websocketSessionState, clock
        ) {
            LobbyViewModelFactory(
                executorFactory, lobbyService, doubleConnectionObserver, websocketSessionState, clock, res, accountGateway
            )
        }
        QcmStepFragment::class.java.name -> QcmStepFragment(appTracker) {
            QcmStepViewModelFactory(executorFactory, renleDor, res, accountGateway)
        }
        EvvaNixChatFragment::class.java.name -> EvvaNixChatFragment(appTracker) {
            ChatStepViewModelFactory(executorFactory, renleDor, interactionsStore, liveRoomsService, res, blockStore, accountGateway)
        }
        BlindDateChoiceFragment::class.java.name -> BlindDateChoiceFragment(appTracker) {
            viewModelFactory {
                initializer { MatchStepViewModel(executorFactory.defaultDispatcher(), liveRoomsService, renleDor, res) }
            }
        }
        OneToOneStepFragment::class.java.name -> OneToOneStepFragment(appTracker, websocketSessionState) {
            OneToOneStepViewModelFactory(executorFactory, clock, liveRoomsService, interactionsStore, renleDor, blockStore)
        }
        EvvaNixEndFragment::class.java.name -> EvvaNixEndFragment(appTracker)
        else -> super.instantiate(classLoader, className)
    }
}

/*
 * Builds the lobby's view models from one shared set of dependencies. create matches the requested
 * class exactly and hands off to a builder for each of the four supported types, throwing
 * IllegalArgumentException for anything else. Each builder call returns a new instance. Every
 * builder whose view model takes a coroutine context passes the provider's default dispatcher.
 */
package live.lobby

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.LobbyService
import app.coroutines.DispatcherProvider
import app.lobby.websocket.LobbyDoubleConnectionObserver
import gender.ResourcesGenderedResources
import gender2.GenderGetStringViewModel
import java.time.Clock
import lobby.doubleconnection.LobbyDoubleConnectionViewModel
import websocket.state.WebsocketSessionState

internal class LobbyViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val service: LobbyService,
    private val doubleConnectionObserver: LobbyDoubleConnectionObserver,
    private val websocketSessionState: WebsocketSessionState,
    private val clock: Clock,
    private val resources: Resources,
    private val accountGateway: AccountGateway
) : ViewModelProvider.Factory {

    /**
     * Exact class equality is used, so a subclass of a supported view model is rejected; each
     * branch returns an instance of the requested class, which is what makes the unchecked cast to
     * T hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass == LobbyViewModel::class.java -> createLobbyViewModel()
            modelClass == LobbyDoubleConnectionViewModel::class.java -> {
                createDoubleConnectionViewModel()
            }
            modelClass == ReadyToEnterTimerViewModel::class.java -> {
                createReadyToEnterTimerViewModel()
            }
            modelClass == GenderGetStringViewModel::class.java -> createGenderGetStringViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T

    fun createGenderGetStringViewModel() =
        GenderGetStringViewModel(
            executorFactory.defaultDispatcher(),
            accountGateway,
            ResourcesGenderedResources(resources)
        )

    fun createDoubleConnectionViewModel() =
        LobbyDoubleConnectionViewModel(
            doubleConnectionObserver,
            websocketSessionState
        )

    /**
     * The default dispatcher is passed as the view model's ioContext, so joinLobby and leaveLobby
     * run off the main thread.
     */
    fun createLobbyViewModel() = LobbyViewModel(
        executorFactory.defaultDispatcher(),
        service,
        resources
    )

    /**
     * Each timer view model gets its own empty MutableLiveData, which becomes its countdown
     * stream, so separate instances never share ticks.
     */
    fun createReadyToEnterTimerViewModel() = ReadyToEnterTimerViewModel(
        MutableLiveData(),
        executorFactory.defaultDispatcher(),
        clock,
        resources
    )
}

/*
 * Listens for lobby double-connection events from construction until clearing. An event triggers
 * reconnectAction only when its details id matches the current websocket session id.
 */
package lobby.doubleconnection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.lobby.websocket.LobbyDoubleConnectionObserver
import net.jalvivia.android.websocket.api.LobbyDoubleConnection
import websocket.state.WebsocketSessionState

class LobbyDoubleConnectionViewModel(
    private val doubleConnectionObserver: LobbyDoubleConnectionObserver,
    private val websocketSessionState: WebsocketSessionState
) : ViewModel() {

    /**
     * Set by the owner; while it is null, matching events do nothing.
     */
    var reconnectAction: (() -> Unit)? = null

    /**
     * Kept in a field so that onCleared removes the same lambda instance that init registered.
     */
    private val observer = { lobbyDoubleConnection: LobbyDoubleConnection ->
        viewModelScope.launch {
            // Only react when the double connection concerns the current session
            if (websocketSessionState.getId() == lobbyDoubleConnection.details.id) {
                reconnectAction?.invoke()
            }
        }
        Unit
    }

    init {
        doubleConnectionObserver.addObserver(observer)
    }

    override fun onCleared() {
        doubleConnectionObserver.removeObserver(observer)
        // Dropping the callback releases whatever the owner captured in it.
        reconnectAction = null
    }
}

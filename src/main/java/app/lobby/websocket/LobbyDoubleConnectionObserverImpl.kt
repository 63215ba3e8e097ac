/*
 * Routes LobbyDoubleConnection events from an event bus subscriber to callbacks, keyed by the
 * event class.
 */
package app.lobby.websocket

import app.eventbus.Subscriber2
import net.jalvivia.android.websocket.api.LobbyDoubleConnection

class LobbyDoubleConnectionObserverImpl(
    eventBusObserverBuilder: () -> Subscriber2
) : LobbyDoubleConnectionObserver {

    /**
     * Built on first subscribe or unsubscribe, so the builder never runs if neither method is
     * called.
     */
    private val eventBus by lazy {
        eventBusObserverBuilder()
    }

    override fun addObserver(observer: (LobbyDoubleConnection) -> Unit) {
        eventBus.subscribe(LobbyDoubleConnection::class.java, observer)
    }

    override fun removeObserver(observer: (LobbyDoubleConnection) -> Unit) {
        // Removal passes the same function reference, so callers must keep the instance they
        // added.
        eventBus.unsubscribe(LobbyDoubleConnection::class.java, observer)
    }
}

/*
 * Contract for registering and removing callbacks that receive LobbyDoubleConnection events.
 */
package app.lobby.websocket

import net.jalvivia.android.websocket.api.LobbyDoubleConnection

interface LobbyDoubleConnectionObserver {
    fun addObserver(observer: (LobbyDoubleConnection) -> Unit)
    fun removeObserver(observer: (LobbyDoubleConnection) -> Unit)
}

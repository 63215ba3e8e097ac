package app.websocket

import androidx.lifecycle.DefaultLifecycleObserver
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens

/**
 * Keeps the websocket connected while the app is started, logged in and online.
 */
interface WebSocketStatesManager : DefaultLifecycleObserver {
    fun onDisconnected()

    fun onAccessTokens(jsonAccessTokens: JsonAccessTokens)
}

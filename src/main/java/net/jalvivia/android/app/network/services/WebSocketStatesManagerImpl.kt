/*
 * Opens the web socket only while three conditions hold: the lifecycle is started, access tokens
 * have arrived and a network is available. Each condition is a Boolean delegate that calls
 * updateConnection only when its value changes. updateConnection then connects or disconnects and
 * records this in connectionActive, so neither call is issued twice in a row. onStart and onStop
 * register and unregister a network callback that tracks available networks and switches
 * reconnection on the manager.
 */
package net.jalvivia.android.app.network.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LifecycleOwner
import component.AppComponent
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import app.websocket.WebSocketManager

class WebSocketStatesManagerImpl(
    private val webSocketManager: WebSocketManager,
    context: Context
) : AppComponent {

    /**
     * Mirrors the last connect or disconnect this class issued, not the socket's actual state.
     */
    private var connectionActive: Boolean = false

    private var created: Boolean by observableState(false) { updateConnection() }

    private var connected: Boolean by observableState(false) { updateConnection() }

    /**
     * Starts true, so after onStart and onAccessTokens the socket connects even before any
     * onAvailable arrives.
     */
    private var onNetworkConnected: Boolean by observableState(true) { updateConnection() }

    private val connectivityManager: ConnectivityManager = context
        .getSystemService(ConnectivityManager::class.java)

    /**
     * A set, so losing one of two networks keeps the state online; onLost returns early while any
     * network remains.
     */
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            webSocketManager.enableReconnect()
            onNetworkConnected = true
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            if (availableNetworks.isNotEmpty()) return
            webSocketManager.disableReconnect()
            onNetworkConnected = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Cleared because no callbacks arrive after unregistering; re-registering in onStart makes
        // the system report current networks again through onAvailable.
        availableNetworks.clear()
        created = false
    }

    override fun onStart(owner: LifecycleOwner) {
        created = true
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }

    override fun onDisconnected() {
        connected = false
    }

    override fun onAccessTokens(jsonAccessTokens: JsonAccessTokens) {
        // Token is set before connected = true, so a connect triggered by that change uses the new
        // token.
        webSocketManager.setLoginToken(jsonAccessTokens.enc)
        connected = true
    }

    private fun updateConnection() {
        if (created && connected && onNetworkConnected) {
            if (!connectionActive) {
                webSocketManager.connect()
                connectionActive = true
            }
        } else {
            if (connectionActive) {
                webSocketManager.disconnect()
                connectionActive = false
            }
        }
    }

    private fun <T> observableState(
        initialValue: T,
        onChange: () -> Unit
    ): ReadWriteProperty<Any?, T> {
        return Delegates.observable(initialValue) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                onChange()
            }
        }
    }
}

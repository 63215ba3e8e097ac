/*
 * Ties one network callback to a lifecycle: onStart registers it with a NetworkRequest from a
 * default builder, and onStop unregisters it. The ConnectivityManager is read from the Lazy on
 * each use, so it is only resolved at the first onStart. The start and stop calls must pair up
 * around each registration.
 */
package net.jalvivia.android.utils.ui.views.connectivity

import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers the network callback while the owner is started and unregisters it when stopped.
 */
class ConnectivityObserver(
    private val connectivityManagerLazy: Lazy<ConnectivityManager>,
    private val networkCallback: ConnectivityManager.NetworkCallback
) : DefaultLifecycleObserver {

    private val connectivityManager: ConnectivityManager
        get() = connectivityManagerLazy.value

    override fun onStart(owner: LifecycleOwner) {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}

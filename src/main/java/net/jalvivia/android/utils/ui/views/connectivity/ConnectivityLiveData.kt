/*
 * Publishes network availability as a Boolean LiveData. A connectivity-change broadcast receiver
 * is registered only while the LiveData has active observers. Each broadcast posts the current
 * result of isNetworkAvailable.
 */
package net.jalvivia.android.utils.ui.views.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import app.session.ui.isNetworkAvailable

/**
 * Permet de surveiller l'état de la connectivité avec le réseau qui
 *
 */
internal class ConnectivityLiveData(val context: Context) : LiveData<Boolean>() {

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isAvailable = context.isNetworkAvailable()
            // postValue is used because it can be called from any thread.
            this@ConnectivityLiveData.postValue(isAvailable)
        }
    }

    override fun onActive() {
        val filter = IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(networkReceiver, filter)
    }

    override fun onInactive() {
        // Unregistering a receiver that is not registered throws, so any failure here is
        // swallowed.
        try {
            context.unregisterReceiver(networkReceiver)
        } catch (ex: Exception) {
            //Ignore exception
        }
    }
}

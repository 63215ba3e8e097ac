/*
 * Forwards one fixed broadcast action to a callback. createFilter builds the IntentFilter for that
 * same action, for use when registering this receiver.
 */
package net.jalvivia.android.bottomnavigationview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BoostStatusReceiver(private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onBoostActivated()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or any other action, is ignored.
        when (intent?.action) {
            "net.jalvivia.android.action.BOOST_ACTIVATED" -> {
                callback.onBoostActivated()
            }
        }
    }

    companion object {

        fun createFilter(): IntentFilter = IntentFilter("net.jalvivia.android.action.BOOST_ACTIVATED")
    }
}

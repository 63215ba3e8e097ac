/*
 * Forwards the boost-activated broadcast to a Listener; register it with the companion's filter,
 * which accepts only that one action.
 */
package net.jalvivia.android.me.interactions.zone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BoostStatusReceiver(private val callback: BoostStatusReceiver.Listener) : BroadcastReceiver() {

    interface Listener {
        fun onBoostActivated()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        when (intent?.action) {
            BOOST_ACTIVATED -> callback.onBoostActivated()
        }
    }

    companion object IntentFilters {
        private const val BOOST_ACTIVATED = "net.jalvivia.android.action.BOOST_ACTIVATED"

        /**
         * Builds a fresh IntentFilter on each read.
         */
        val filter: IntentFilter
            get() = IntentFilter().also {
                it.addAction(BOOST_ACTIVATED)
            }
    }
}

/*
 * Turns the two incognito broadcasts into Listener calls, mapping the enable action to
 * onIncognitoEnabled and the disable action to onIncognitoDisabled.
 */
package net.jalvivia.android.me.interactions.zone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class IncognitoStatusReceiver(private val callback: IncognitoStatusReceiver.Listener) : BroadcastReceiver() {

    interface Listener {
        fun onIncognitoEnabled()
        fun onIncognitoDisabled()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Actions outside these two, or a null intent, do nothing.
        when (intent?.action) {
            ACTION_ENABLE_INCOGNITO -> callback.onIncognitoEnabled()
            ACTION_DISABLE_INCOGNITO -> callback.onIncognitoDisabled()
        }
    }

    companion object IntentFilters {
        private const val ACTION_ENABLE_INCOGNITO = "ACTION_ENABLE_INCOGNITO"
        private const val ACTION_DISABLE_INCOGNITO = "ACTION_DISABLE_INCOGNITO"

        /**
         * Each filter admits one action, so hearing both needs registration with both filters;
         * every read builds a new IntentFilter.
         */
        val filterEnable: IntentFilter
            get() = IntentFilter().also {
                it.addAction(ACTION_ENABLE_INCOGNITO)
            }

        val filterDisable: IntentFilter
            get() = IntentFilter().also {
                it.addAction(ACTION_DISABLE_INCOGNITO)
            }
    }
}

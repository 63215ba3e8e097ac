/*
 * Registers the receiver with the filter on the context when the owner starts, and unregisters it
 * when the owner stops. Registration therefore lasts only while the owner is started.
 */
package net.jalvivia.android.sdk.consent.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ConsentLifecycleObserver(
    private val context: Context,
    private val receiver: BroadcastReceiver,
    private val intentFilter: IntentFilter
) : DefaultLifecycleObserver {
    override fun onStart(onwer: LifecycleOwner) {
        context.registerReceiver(receiver, intentFilter)
    }

    override fun onStop(onwer: LifecycleOwner) {
        context.unregisterReceiver(receiver)
    }
}

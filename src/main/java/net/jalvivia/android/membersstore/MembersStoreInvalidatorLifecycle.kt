/*
 * Registers the receiver for the payment action while the owner is started and unregisters it on
 * stop. Each onStart therefore needs a matching onStop before the next onStart. By default it uses
 * a new MembersStoreInvalidatorReceiver.
 */
package net.jalvivia.android.membersstore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class MembersStoreInvalidatorLifecycle @JvmOverloads constructor(
    private val context: Context,
    private val receiver: BroadcastReceiver = MembersStoreInvalidatorReceiver()
    ) : DefaultLifecycleObserver {

    override fun onStart(onwer: LifecycleOwner) {
        context.registerReceiver(receiver, IntentFilter("net.melvono.jalvivia.payment.OK"))
    }

    override fun onStop(onwer: LifecycleOwner) {
        context.unregisterReceiver(receiver)
    }
}

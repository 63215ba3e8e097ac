package net.jalvivia.android.membersstore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.e0_2
import androidx.lifecycle.l_2

class MembersStoreInvalidatorLifecycle @JvmOverloads constructor(
    private val context: Context,
    private val receiver: BroadcastReceiver = MembersStoreInvalidatorReceiver()
    ) : l_2 {

    /**
     * Registers for the payment broadcast while the owner is started; the matching unregister must
     * run before any second register of the same receiver.
     */
    override fun M(onwer: e0_2) {
        context.registerReceiver(receiver, IntentFilter("net.melvono.jalvivia.payment.OK"))
    }

    /**
     * Unregistering a receiver that was never registered throws, so this relies on M having run
     * first.
     */
    override fun C(onwer: e0_2) {
        context.unregisterReceiver(receiver)
    }
}

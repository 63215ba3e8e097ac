/*
 * Calls back after a payment-OK broadcast whose products extra lists at least one of two specific
 * product names. createFilter matches only that action.
 */
package net.jalvivia.android.bottomnavigationview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class NrcPaymentStatusReceiver(private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onPaymentOk()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "net.melvono.jalvivia.payment.OK") {
            val products = intent.getStringArrayListExtra(EXTRA_PRODUCTS)
            // A missing extra gives null, and `== true` turns that into false, so no callback
            // fires. For example, a list with only "NRC_INCOGNITO" still triggers it.
            val hasNrc = products?.any {
                it == "NRC_BOOST" || it == "NRC_INCOGNITO"
            } == true
            if (hasNrc) {
                callback.onPaymentOk()
            }
        }
    }

    companion object {
        private const val EXTRA_PRODUCTS = "net.melvono.jalvivia.payment.EXTRA_PRODUCTS"

        fun createFilter(): IntentFilter = IntentFilter("net.melvono.jalvivia.payment.OK")
    }
}

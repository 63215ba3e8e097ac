/*
 * Reports a successful payment to its Listener only when the broadcast's product list names a
 * boost or incognito product; register with filter to receive the payment-OK action.
 */
package net.jalvivia.android.me.interactions.zone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class NrcPaymentStatusReceiver(private val callback: NrcPaymentStatusReceiver.Listener) : BroadcastReceiver() {

    interface Listener {
        fun onPaymentSuccess()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            NRC_PAYMENT_OK -> {
                // A missing extra gives null, and null or a list without either product fails the
                // check; a list such as [NRC_BOOST, other] calls back once.
                val products = intent.getStringArrayListExtra(EXTRA_PRODUCTS)
                if (products?.any { it == NRC_BOOST || it == NRC_INCOGNITO } == true) {
                    callback.onPaymentSuccess()
                }
            }
        }
    }

    companion object IntentFilters {
        private const val NRC_PAYMENT_OK = "net.melvono.jalvivia.payment.OK"
        const val NRC_BOOST = "NRC_BOOST"
        const val NRC_INCOGNITO = "NRC_INCOGNITO"
        const val EXTRA_PRODUCTS = "net.melvono.jalvivia.payment.EXTRA_PRODUCTS"

        val filter: IntentFilter
            get() = IntentFilter().also {
                it.addAction(NRC_PAYMENT_OK)
            }
    }
}

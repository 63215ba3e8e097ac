/*
 * Publishes a payment outcome as a system broadcast, where the result chooses the intent action
 * and the products travel as an extra.
 */
package payment

import android.content.Context
import android.content.Intent
import net.jalvivia.android.me.interactions.zone.NrcPaymentStatusReceiver.IntentFilters.EXTRA_PRODUCTS

internal class PaymentBroadcaster(
    private val context: Context
) : PaymentListener {

    override fun publish(data: PaymentData) {
        val broadcastIntent = Intent(action(data.result)).apply {
            // The data is copied into an ArrayList because the extra API takes only that type.
            putStringArrayListExtra(EXTRA_PRODUCTS, ArrayList(data.products))
        }
        context.sendBroadcast(broadcastIntent)
    }

    /**
     * The when is exhaustive over the enum, so a new result needs its own action here.
     */
    private fun action(result: PaymentResult) = when (result) {
        PaymentResult.OK -> "net.melvono.jalvivia.payment.OK"
        PaymentResult.CANCELED -> "net.melvono.jalvivia.payment.CANCELED"
    }
}

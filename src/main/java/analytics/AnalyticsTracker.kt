package analytics

import events.EventProducer
import net.jalvivia.android.payment.lib.paywall.PaywallEvent
import paywall.model.BillingStep
import timber.log.Timber

/**
 * Collects the paywall's listeners and logs the billing flow's steps.
 */
class AnalyticsTracker : EventProducer {

    private val listeners = mutableListOf<(PaywallEvent) -> Unit>()

    fun addListener(listener: (PaywallEvent) -> Unit) {
        listeners.add(listener)
    }

    override fun produce(step: BillingStep) {
        Timber.tag("Paywall").d("billing step: $step")
    }
}

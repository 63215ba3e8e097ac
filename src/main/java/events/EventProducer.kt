package events

import paywall.model.BillingStep

/**
 * Receives the billing flow's steps.
 */
interface EventProducer {
    fun produce(step: BillingStep)
}

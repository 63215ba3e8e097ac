/*
 * Wraps a FacebookTracker so that each event push reaches it only when the consent provider
 * returns true at the moment of the call. Otherwise the event is dropped and a line is logged
 * under the Consent tag. Consent is read again on every push and is never cached, so a change
 * takes effect at once.
 */
package app.tracker

import logging.Logger

class ConsentGatedFacebookTracker(
    private val decorated: FacebookTracker,
    private val consent: () -> Boolean?
) : FacebookTracker {

    /**
     * Passed through without the gate, so consent can still be granted or revoked while event
     * pushes are blocked.
     */
    override fun setConsent(enabled: Boolean?) = decorated.setConsent(enabled)

    override fun pushEventRegistrationCompleted() {
        // A null from the provider counts as no consent, the same as false.
        if (consent.invoke() == true) {
            decorated.pushEventRegistrationCompleted()
        } else {
            Logger.tag("Consent").log("Ignoring FacebookTracker.pushEventRegistrationCompleted")
        }
    }

    override fun pushEventPurchase() {
        if (consent.invoke() == true) {
            decorated.pushEventPurchase()
        } else {
            Logger.tag("Consent").log("Ignoring FacebookTracker.pushEventPurchase")
        }
    }

    override fun pushEventAppActivated() {
        if (consent.invoke() == true) {
            decorated.pushEventAppActivated()
        } else {
            Logger.tag("Consent").log("Ignoring FacebookTracker.pushEventAppActivated")
        }
    }
}

package app.tracker

/**
 * Consent control and the fixed set of Facebook events the app sends.
 */
interface FacebookTracker {
    /**
     * Grants or revokes consent on Facebook SDK for tracking.
     */
    fun setConsent(adStorage: Boolean?)
    fun pushEventRegistrationCompleted()
    fun pushEventPurchase()
    fun pushEventAppActivated()
}

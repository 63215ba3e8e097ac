package app.tracker

/**
 * Grants or revokes tracking consent and looks up trackers by policy name.
 */
interface ConsentTracker {

    /**
     * Revoke or grant consent.
     */
    fun setConsent(consent: Boolean?)

    /**
     * Get the tracker associated with the given policy name.
     */
    fun getPolicy(policyName: String): ManagedTracker

}

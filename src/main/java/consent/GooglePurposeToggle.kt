package consent

/**
 * Sets the consent for an id under the "google" framework.
 */
class GooglePurposeToggle(
    private val consentStore: ConsentStore,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, enabled: Boolean) {
        // Same call as the other purpose toggles, differing only in the "google" framework name.
        ConsentStore.setPurposeConsent(consentStore, id, enabled, "google")
    }
}

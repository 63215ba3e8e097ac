package consent

/**
 * Sets the consent for an id under the "iab" framework.
 */
class IabPurposeToggle(
    private val consentStore: ConsentStore,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, enabled: Boolean) {
        // Enabled is forwarded as given, so this toggle can both grant and withdraw.
        ConsentStore.setPurposeConsent(consentStore, id, enabled, "iab")
    }
}

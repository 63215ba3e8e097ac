package consent

/**
 * Sets the consent for an id under the "general" framework.
 */
class GeneralPurposeToggle(
    private val consentStore: ConsentStore,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, enabled: Boolean) {
        // Same call as the other purpose toggles, differing only in the "general" framework name.
        ConsentStore.setPurposeConsent(consentStore, id, enabled, "general")
    }
}

package consent

/**
 * Sets the consent for a vendor under the "general" framework.
 */
class GeneralVendorToggle(
    private val consentStore: ConsentStore,
) : (String) -> Unit {
    override fun invoke(vendorId: String) {
        // Takes no enabled flag; the call carries only the vendor and framework.
        consentStore.setVendorConsent(vendorId, "general")
    }
}

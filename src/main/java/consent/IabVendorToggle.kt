package consent

/**
 * Sets the consent for a vendor under the "iab" framework.
 */
class IabVendorToggle(
    private val consentStore: ConsentStore,
) : (String) -> Unit {
    override fun invoke(vendorId: String) {
        // Takes no enabled flag; the call carries only the vendor and framework.
        consentStore.setVendorConsent(vendorId, "iab")
    }
}

package consent

/**
 * Tells whether a vendor is checked.
 */
class VendorConsentChecker(
    private val sdkHolder: ConsentSdkHolder,
) : (String) -> Boolean {
    /**
     * The null check never matches, since vendorId is a non-null String.
     */
    override fun invoke(vendorId: String): Boolean =
        if (vendorId == null) false else sdkHolder.consentSdk().vendorChecker.isChecked(vendorId)
}

package consent

/**
 * Updates a vendor's consent status in the SDK and records the vendor in the selection.
 */
class VendorConsentSetter(
    private val sdkHolder: ConsentSdkHolder,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, enabled: Boolean) {
        sdkHolder.consentSdk().apply {
            oneTrustSdk?.updateSDKConsentStatus(id, enabled)
            selectedVendors.add(id)
            // Each mapped group keeps its own set, and only this vendor is added to it.
            vendorMapper.mapId(id)?.let { groupId ->
                groupVendors.getOrPut(groupId) { mutableSetOf() }.add(id)
            }
            // Persisted before applying, so a disabled vendor is saved before the flag is cleared.
            persist()
            if (enabled) {
                applyAll()
            } else {
                consentFlag.value = false
            }
        }
    }
}

/*
 * Supplies an abstract OTEventListener base with empty bodies for preference-center, vendor-list,
 * dismissal and consent-change callbacks. It leaves onShowBanner, onHideBanner and the two
 * banner-click callbacks to subclasses. The anonymous listener in showWithCallbacks overrides
 * those four and three of the stubs here.
 */
package onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Typical event listener does not care about majority of the events.
 */
abstract class OneTrustListenerAdapter : OTEventListener() {
    override fun onPreferenceCenterConfirmChoices() {}
    override fun onPreferenceCenterAcceptAll() {}
    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {}
    override fun onPreferenceCenterRejectAll() {}
    override fun onVendorConfirmChoices() {}
    override fun onHidePreferenceCenter() {}
    override fun onShowVendorList() {}
    override fun onVendorListVendorConsentChanged(vendorID: String?, which: Int) {}
    override fun onHideVendorList() {}
    override fun allSDKViewsDismissed(uiType: String?) {}
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeID: String?,
        which: Int
    ) {}
    override fun onPreferenceCenterPurposeConsentChanged(purposeID: String?, which: Int) {}
    override fun onVendorListVendorLegitimateInterestChanged(
        vendorID: String?,
        which: Int
    ) {}
}

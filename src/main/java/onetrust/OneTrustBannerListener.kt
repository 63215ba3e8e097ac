/*
 * Supplies an OTEventListener whose every callback does nothing, including the banner show, hide
 * and click events that OneTrustListenerAdapter leaves to subclasses.
 * OneTrustConsent.showWithCallbacks registers an instance once the banner closes or a choice is
 * made, so events delivered to this listener afterwards are discarded.
 */
package onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Event listener that ignores every event.
 */
class OneTrustBannerListener : OTEventListener() {
    override fun onHideBanner() {}
    override fun onPreferenceCenterConfirmChoices() {}
    override fun onPreferenceCenterAcceptAll() {}
    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {}
    override fun onPreferenceCenterRejectAll() {}
    override fun onVendorConfirmChoices() {}
    override fun onHidePreferenceCenter() {}
    override fun onShowVendorList() {}
    override fun onBannerClickedRejectAll() {}
    override fun onBannerClickedAcceptAll() {}
    override fun onVendorListVendorConsentChanged(vendorID: String?, which: Int) {}
    override fun onShowBanner(reason: OTUIDisplayReason?) {}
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

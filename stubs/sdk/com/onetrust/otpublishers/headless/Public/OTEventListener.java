// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk): the UI event callbacks.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public abstract class OTEventListener {
    public abstract void onShowBanner(OTUIDisplayReason reason);

    public abstract void onHideBanner();

    public abstract void onBannerClickedAcceptAll();

    public abstract void onBannerClickedRejectAll();

    public abstract void onShowPreferenceCenter(OTUIDisplayReason reason);

    public abstract void onHidePreferenceCenter();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterRejectAll();

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onShowVendorList();

    public abstract void onHideVendorList();

    public abstract void onVendorConfirmChoices();

    public abstract void allSDKViewsDismissed(String uiType);

    public abstract void onVendorListVendorConsentChanged(String vendorID, int which);

    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorID, int which);

    public abstract void onPreferenceCenterPurposeConsentChanged(String purposeID, int which);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeID, int which);
}

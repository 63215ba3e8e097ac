// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk): the interaction types that
// saveConsent records.
package com.onetrust.otpublishers.headless.Public.Keys;

public final class OTConsentInteractionType {
    public static final String BANNER_ALLOW_ALL = "Banner - Allow All";
    public static final String BANNER_REJECT_ALL = "Banner - Reject All";

    private OTConsentInteractionType() {
    }
}

// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk): start parameters.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String otCountryCode;
    private final OTUXParams otUxParams;
    private final String createProfile;

    OTSdkParams(String otCountryCode, OTUXParams otUxParams, String createProfile) {
        this.otCountryCode = otCountryCode;
        this.otUxParams = otUxParams;
        this.createProfile = createProfile;
    }

    public String getOTCountryCode() { return otCountryCode; }

    public OTUXParams getOTUXParams() { return otUxParams; }

    public String getCreateProfile() { return createProfile; }

    public static class SdkParamsBuilder {
        private String otCountryCode;
        private OTUXParams otUxParams;
        private String createProfile;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.otCountryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams params) {
            this.otUxParams = params;
            return this;
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(otCountryCode, otUxParams, createProfile);
        }
    }
}

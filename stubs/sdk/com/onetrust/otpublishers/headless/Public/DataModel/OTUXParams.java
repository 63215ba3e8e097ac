// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk): UI parameters for the banner.
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public class OTUXParams {
    private final JSONObject uxParam;
    private final String otSdkTheme;

    OTUXParams(JSONObject uxParam, String otSdkTheme) {
        this.uxParam = uxParam;
        this.otSdkTheme = otSdkTheme;
    }

    public JSONObject getUxParam() { return uxParam; }

    public String getOTSDKTheme() { return otSdkTheme; }

    public static class OTUXParamsBuilder {
        private JSONObject uxParam;
        private String otSdkTheme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setUXParams(JSONObject uxParam) {
            this.uxParam = uxParam;
            return this;
        }

        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.otSdkTheme = theme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(uxParam, otSdkTheme);
        }
    }
}

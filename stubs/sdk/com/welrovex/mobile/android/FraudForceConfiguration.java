// Stand-in for the FraudForce device-fingerprint SDK's configuration (an outside SDK that no
// registry serves). No option is used by the app, so the builder only makes the default value.
package com.welrovex.mobile.android;

public final class FraudForceConfiguration {

    private FraudForceConfiguration() {
    }

    public static final class Builder {
        public FraudForceConfiguration build() {
            return new FraudForceConfiguration();
        }
    }
}

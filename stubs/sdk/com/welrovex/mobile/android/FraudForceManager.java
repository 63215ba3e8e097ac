// Stand-in for the FraudForce device-fingerprint SDK (an outside SDK that no registry serves).
// The blackbox it hands out is computed locally from the device's build fields and its
// ANDROID_ID, base64-encoded; nothing is sent anywhere.
package com.welrovex.mobile.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class FraudForceManager {

    private static final FraudForceManager INSTANCE = new FraudForceManager();

    private String blackbox;

    private FraudForceManager() {
    }

    public static FraudForceManager getInstance() {
        return INSTANCE;
    }

    public void initialize(FraudForceConfiguration configuration, Context context) {
    }

    public synchronized void refresh(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String fingerprint = Build.MANUFACTURER + ";" + Build.MODEL + ";" + Build.VERSION.SDK_INT + ";"
                + context.getPackageName() + ";" + androidId;
        blackbox = Base64.encodeToString(fingerprint.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public synchronized String getBlackbox(Context context) {
        if (blackbox == null) {
            refresh(context);
        }
        return blackbox;
    }
}

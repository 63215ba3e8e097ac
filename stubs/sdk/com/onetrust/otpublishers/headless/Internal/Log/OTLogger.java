// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk): its internal logger, called by
// the SDK internals copied into the tree as OTLogger.a(priority, tag, message).
package com.onetrust.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}

/*
 * Sends startup warnings and errors to android.util.Log under a fixed tag and drops debug
 * messages.
 */
package support.startup;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Logging for the startup components.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StartupLogger {
    public static final String TAG = "StartupLogger";
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Every message is dropped; DEBUG_ENABLED is not consulted here.
     */
    public static void logDebug(@NonNull String message) {
        // Debug output is disabled.
    }

    public static void logWarning(@NonNull String message) {
        Log.w(TAG, message);
    }

    /**
     * The message and throwable are passed straight to Log.e under TAG.
     */
    public static void logError(@NonNull String message, @Nullable Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

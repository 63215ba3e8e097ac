/*
 * Binds the SharedPrefs base to the fixed store name cs_app for the given context.
 */
package app.telemetry;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppStorage extends SharedPrefs {
    public AppStorage(@NonNull Context context) {
        super(context, "cs_app");
    }
}

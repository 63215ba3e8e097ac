/*
 * Triggers AnalyticsModule setup for the given application, then keeps a reference to the module's
 * static settings store.
 */
package app.telemetry;

import android.app.Application;
import androidx.annotation.NonNull;
import app.util2.PreferencesStore;

public final class SdkCoreServices {
    @NonNull
    public final PreferencesStore sdkComponent;

    public SdkCoreServices(@NonNull Application application) {
        AnalyticsModule.getInstance(application);
        this.sdkComponent = AnalyticsModule.settings;
    }
}

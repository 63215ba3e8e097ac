/*
 * Collects the SDK's shared dependencies for one application: the settings store and session
 * tracker read from AnalyticsModule, plus freshly built config chooser, display, app-info and
 * device-info objects.
 */
package app.telemetry;

import android.app.Application;
import android.util.DisplayMetrics;
import androidx.annotation.NonNull;
import app.util2.PreferencesStore;

public final class SdkServices {
    @NonNull
    public final AppConfig appConfig;
    @NonNull
    public final ApplicationInfo2 appInfo;
    @NonNull
    public final ProjectConfigChooser clock;
    @NonNull
    public final DisplayInfoProvider environment;
    @NonNull
    public final ReplayEmpty deviceInfo;
    @NonNull
    public final PreferencesStore sdkComponent;

    public SdkServices(@NonNull Application application) {
        // Each static field read follows a getInstance call with the application context, so the
        // module is set up before its fields are taken.
        AnalyticsModule.getInstance(application.getApplicationContext());
        this.sdkComponent = AnalyticsModule.settings;
        AnalyticsModule.getInstance(application.getApplicationContext());
        this.appConfig = AnalyticsModule.sessionTracker;
        this.clock = new ProjectConfigChooser();
        this.environment = new DisplayInfoProvider(application, new DisplayMetrics());
        this.appInfo = new ApplicationInfo2(application);
        this.deviceInfo = new ReplayEmpty();
    }
}

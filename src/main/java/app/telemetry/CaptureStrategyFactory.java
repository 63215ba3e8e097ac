package app.telemetry;

import android.annotation.SuppressLint;
import android.os.Build;

import app.util2.DeveloperPreferenceKey;
import app.util2.PreferencesStore;
import if1.NotNull;
import xt.Intrinsics;

public final class CaptureStrategyFactory {

    @NotNull
    public final ActivityLifecycleTracker liveActivityProvider;

    @NotNull
    public final PreferencesStore preferencesStore;

    @l0.k_2(api = 0)
    public final int sdkVersion;

    public CaptureStrategyFactory(@NotNull ActivityLifecycleTracker activityLifecycleTracker, @NotNull PreferencesStore preferencesStore) {
        Intrinsics.p(activityLifecycleTracker, "liveActivityProvider");
        Intrinsics.p(preferencesStore, "preferencesStore");
        this.liveActivityProvider = activityLifecycleTracker;
        this.preferencesStore = preferencesStore;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }

    @SuppressLint({"NewApi"})
    @NotNull
    public final ScreenCapturer createCaptureStrategy(boolean staticMode) {
        return (staticMode || this.preferencesStore.getBoolean(DeveloperPreferenceKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)) && this.sdkVersion >= 26 ? new PixelCopyCapturer(new PixelCopyHelper(), this.liveActivityProvider) : new ViewBitmapCapturer();
    }
}

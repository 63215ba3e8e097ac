/*
 * Picks the screen capture strategy for the running device. It uses pixel copy from the live
 * activity when static snapshots are wanted and the SDK allows it, and otherwise draws the view
 * into a bitmap.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.os.Build;

import app.util2.DeveloperPreferenceKey;
import app.util2.PreferencesStore;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureStrategyFactory {

    @NonNull
    public final ActivityLifecycleTracker liveActivityProvider;

    @NonNull
    public final PreferencesStore preferencesStore;

    @androidx.annotation.ChecksSdkIntAtLeast(api = 0)
    public final int sdkVersion;

    public CaptureStrategyFactory(@NonNull ActivityLifecycleTracker activityLifecycleTracker, @NonNull PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(activityLifecycleTracker, "liveActivityProvider");
        Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
        this.liveActivityProvider = activityLifecycleTracker;
        this.preferencesStore = preferencesStore;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }

    @SuppressLint({"NewApi"})
    @NonNull
    public final ScreenCapturer createCaptureStrategy(boolean staticMode) {
        // Both a static request and SDK 26 or higher are needed. For example, staticMode false
        // with the developer preference true on SDK 25 still gives ViewBitmapCapturer.
        return (staticMode || this.preferencesStore.getBoolean(DeveloperPreferenceKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)) && this.sdkVersion >= 26 ? new PixelCopyCapturer(new PixelCopyHelper(), this.liveActivityProvider) : new ViewBitmapCapturer();
    }
}

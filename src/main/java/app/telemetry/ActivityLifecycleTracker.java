package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Holds the currently resumed activity; registers itself with the application when constructed.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @NonNull
    public WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    public ActivityLifecycleTracker(@NonNull Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    @Nullable
    public final Activity getCurrentActivity() {
        // Returns null between a pause and the next resume, or once the activity has been
        // collected.
        return currentActivityRef.get();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Not used, but required because we implement ActivityLifecycleCallbacks
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Not used, but required because we implement ActivityLifecycleCallbacks
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Replaced on every resume, so the most recently resumed activity wins.
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Cleared on any pause, even if another activity resumed first, which can leave no current
        // activity until the next resume.
        currentActivityRef = new WeakReference<>(null);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Not used, but required because we implement ActivityLifecycleCallbacks
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Not used, but required because we implement ActivityLifecycleCallbacks
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Not used, but required because we implement ActivityLifecycleCallbacks
    }
}

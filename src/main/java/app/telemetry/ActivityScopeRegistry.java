/*
 * Keeps per-activity state in the inherited activityStates: startMonitoring records an activity
 * together with its pipeline, and resuming that activity drops its entry again.
 */
package app.telemetry;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityScopeRegistry extends AbstractActivityMonitor<FragmentLauncher> {

    public ActivityScopeRegistry(@NonNull final SystemUtils clock) {
        super(clock);
    }

    @Override
    public final void onActivityResumed(@NonNull final Activity activity) {
        // Resuming clears whatever was recorded for this activity.
        activityStates.remove(activity);
    }

    @Override
    public final void startMonitoring(@NonNull final Activity activity, @NonNull final ConfiguredPipeline pipeline) {
        recordActivity(activity, pipeline);
    }
}

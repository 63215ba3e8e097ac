/*
 * Callbacks for activity monitoring: startMonitoring ties an activity to a configured pipeline,
 * alongside resumed and started notifications.
 */
package app.telemetry;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityLifecycleListener {
  void startMonitoring(@NonNull Activity activity, @NonNull ConfiguredPipeline configuredPipeline);

  void onActivityResumed(@NonNull Activity activity);

  void onActivityStarted(@NonNull Activity activity);
}

/*
 * Times each activity from start to recording and passes the elapsed milliseconds to that
 * activity's launcher. onActivityStarted stores the wall-clock time keyed by the activity's hash
 * code. recordActivity remembers the launcher for the activity, removes that start time and calls
 * finishWithId with stopTime minus start.
 */
package app.telemetry;

import android.app.Activity;

import androidx.annotation.NonNull;

import logging.Logger;

/** Base class for {@link Activity} monitoring strategies. */
public abstract class AbstractActivityMonitor<T extends FragmentLauncher>
    implements ActivityLifecycleListener {

  @NonNull public final SystemUtils timeSource;

  public final Logger logger = new Logger("AbstractActivityMonitoringStrategy");

  public final androidx.collection.ArrayMap<Activity, T> activityStates = new androidx.collection.ArrayMap<>();

  public final androidx.collection.LongSparseArray<Long> startTimes = new androidx.collection.LongSparseArray<>();

  public AbstractActivityMonitor(@NonNull SystemUtils timeSource) {
    this.timeSource = timeSource;
  }

  public final void recordActivity(@NonNull Activity activity, T launcher) {
    activityStates.put(activity, launcher);
    long stopTime = System.currentTimeMillis();
    // The default is stopTime itself, so an activity with no stored start reports 0 elapsed.
    Long startTime = startTimes.get(activity.hashCode(), stopTime);
    // Removal makes each start time count once; a second record without a new start reports 0.
    startTimes.remove(activity.hashCode());
    launcher.finishWithId(activity, stopTime - startTime);
  }

  @Override
  public final void onActivityStarted(@NonNull Activity activity) {
    logger.e("activity [%s] was added to timestamp mapper", activity);
    startTimes.put(activity.hashCode(), System.currentTimeMillis());
  }
}

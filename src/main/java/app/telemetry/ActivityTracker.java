/*
 * Gives the platform an activity lifecycle listener whose callbacks have no side effects, so it
 * can receive each activity transition without changing any state.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback only passes its non-null arguments to Intrinsics.checkNotNullParameter. No state is kept, and no activity
 * is tracked.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * savedInstanceState is left unchecked because the platform passes null when an activity starts
    * fresh rather than being recreated.
    */
   public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public final void onActivityDestroyed(@NonNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public final void onActivityPaused(@NonNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public final void onActivityResumed(@NonNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   /**
    * Both arguments are checked here, unlike onActivityCreated, because outState is declared
    * non-null.
    */
   public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   /**
    * Every callback is final, so a subclass cannot override it to add behaviour.
    */
   public final void onActivityStarted(@NonNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public final void onActivityStopped(@NonNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}

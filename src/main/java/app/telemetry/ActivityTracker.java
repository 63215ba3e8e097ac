package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import if1.l_2;
import xt.k0_2;

/**
 * Every callback only passes its non-null arguments to k0_2.p. No state is kept, and no activity
 * is tracked.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   public final void onActivityCreated(@l_2 Activity activity, Bundle savedInstanceState) {
      k0_2.p(activity, "activity");
   }

   public final void onActivityDestroyed(@l_2 Activity activity) {
      k0_2.p(activity, "activity");
   }

   public final void onActivityPaused(@l_2 Activity activity) {
      k0_2.p(activity, "activity");
   }

   public final void onActivityResumed(@l_2 Activity activity) {
      k0_2.p(activity, "activity");
   }

   /**
    * Both arguments are checked, and outState is not written.
    */
   public final void onActivitySaveInstanceState(@l_2 Activity activity, @l_2 Bundle outState) {
      k0_2.p(activity, "activity");
      k0_2.p(outState, "outState");
   }

   public final void onActivityStarted(@l_2 Activity activity) {
      k0_2.p(activity, "activity");
   }

   public final void onActivityStopped(@l_2 Activity activity) {
      k0_2.p(activity, "activity");
   }
}

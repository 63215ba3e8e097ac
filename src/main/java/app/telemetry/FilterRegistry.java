/*
 * Provides two shared Filter objects that decide whether an Activity or a View matches what is
 * registered in the static sets. Both filters read the public sets built in the static
 * initializer, where the class sets start empty and viewNames gets one name. The view filter first
 * checks the view's class. It then falls back to an id check against the platform navigation bar
 * background while enabled is true, or to a name lookup in viewNames when it is false.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import java.util.HashSet;

import filters.Filter;

public final class FilterRegistry {
    public static final Boolean enabled;
    public static final HashSet<Class<? extends Activity>> activityClasses;
    public static final HashSet<Class<? extends View>> viewClasses;
    public static final HashSet<String> viewNames;
    public static final Filter activityFilter;
    public static final Filter viewFilter;

    public static Filter getActivityFilter() {
        return activityFilter;
    }

    public static Filter getViewFilter() {
        return viewFilter;
    }

    static {
        enabled = true;
        activityClasses = new HashSet<>();
        viewClasses = new HashSet<>();
        viewNames = new HashSet<>();

        viewNames.add("navigationBarBackground");

        activityFilter = new Filter() {
            @Override
            public final boolean test(Object o) {
                // The cast throws ClassCastException if the object passed in is not an Activity.
                Activity activity = (Activity) o;
                Class activityClass = ((Object) activity).getClass();
                // The set is matched on the exact runtime class, so a subclass of a registered
                // Activity class does not match.
                return activityClasses.contains(activityClass);
            }
        };


        viewFilter = new Filter() {
            @Override
            @SuppressLint("InlinedApi")
            public final boolean test(Object o) {
                View view = (View) o;
                Class viewClass = ((Object) view).getClass();

                // A view whose exact class is registered passes without any id or name check.
                if (!viewClasses.contains(viewClass)) {
                    String viewName;
                    // Match by resource entry name when the id check is turned off
                    if (!enabled) {
                        viewName = ViewResourceNames.resolveViewName(view, "unknown");
                        return viewNames.contains(viewName);
                    }

                    // With enabled set, a view of an unregistered class passes only when its id
                    // equals the platform navigationBarBackground id.
                    if (view.getId() != android.R.id.navigationBarBackground) {
                        return false;
                    }
                }
                return true;
            }
        };

    }


}

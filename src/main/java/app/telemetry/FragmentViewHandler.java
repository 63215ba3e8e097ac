/*
 * Adapts PathGenerator.generateFragmentPath to the wt.l_2 callback shape. Each invoke call takes a
 * ViewGroup and returns the path built from the generator's base URI, plus the activity and
 * fragment fixed at construction.
 */
package app.telemetry;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Generates the path of a single Fragment's view group
 **/

public final class FragmentViewHandler implements wt.l_2 {
    @NonNull
    public final Activity activity;
    @NonNull
    public final Fragment fragment;
    @NonNull
    public final PathGenerator helper;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a ViewGroup, or the cast throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) o;
        return helper.generateFragmentPath(
                helper.getBaseUri(),
                activity,
                fragment,
                viewGroup
        );
    }


    public FragmentViewHandler(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull PathGenerator helper) {
        this.activity = activity;
        this.fragment = fragment;
        this.helper = helper;
    }
}

/*
 * Keeps a logger and a static check that reflectively looks up a public
 * registerFragmentLifecycleCallbacks method on a FragmentManager's runtime class.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import logging.Logger;

public final class FragmentLifecycleRule {

    public final Logger logger = new Logger("FragmentLifecycleCallbackRule");

    // Throws NoSuchMethodException when the FragmentManager has no registerFragmentLifecycleCallbacks method.
    @androidx.annotation.VisibleForTesting
    public static void registerCallbacks(@NonNull FragmentManager fm) throws NoSuchMethodException {
        // Only resolves the method and never invokes it; Boolean.TYPE matches a primitive boolean
        // parameter.
        fm.getClass()
                .getMethod("registerFragmentLifecycleCallbacks",
                        FragmentManager.FragmentLifecycleCallbacks.class,
                        Boolean.TYPE);
    }
}

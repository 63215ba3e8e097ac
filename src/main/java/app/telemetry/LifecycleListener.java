/*
 * Callbacks for when a CacheTask is attached and detached.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public interface LifecycleListener {
    void onAttach(@NonNull CacheTask cacheTask);

    void onDetach(@NonNull CacheTask cacheTask);
}

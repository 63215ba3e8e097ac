package app.telemetry;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

/**
 * Forwards low-memory callbacks to the memory cache.
 */
public final class LowMemoryListener implements ComponentCallbacks {

    /**
     * Owned by the caller; this listener only forwards low-memory events to it.
     */
    @NonNull
    public final MemoryCache memoryCache;

    public LowMemoryListener(@NonNull MemoryCache cache) {
        memoryCache = cache;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Overridden because we implement interface but not used
    }

    @Override
    public void onLowMemory() {
        // Clears the cache when the system reports low memory; the false argument is passed
        // through unchanged.
        memoryCache.clear(false);
    }
}

/*
 * Clears the cache when the settings call for it: perform reads an entry list from the provider
 * and checks the first entry's meta mode, and only when it is 1 drops the manager's cached value
 * and queues deletion of the cache directory on the manager's executor.
 */
package app.telemetry;

import java.io.File;
import java.util.List;

public final class CacheCleaner implements Action {
    public final CacheManager2 manager;
    public final ReplayTarget provider;

    public CacheCleaner(CacheManager2 cacheManager, CacheSettings cacheSettings) {
        this.manager = cacheManager;
        this.provider = cacheSettings;
    }

    public final void perform() {
        List list = (List) this.provider.get();
        CacheEntry.Meta meta;
        // clear only when the first entry is marked with mode 1
        boolean shouldClear = !list.isEmpty() && list.get(0) != null
                && (meta = ((CacheEntry) list.get(0)).meta) != null && meta.mode == 1;
        if (shouldClear) {
            // Cleared on the calling thread, before the queued file deletion runs.
            this.manager.cachedValue = null;
            this.manager.executor.submit(new Runnable() {
                public final void run() {
                    CacheLocation cacheLocation = CacheCleaner.this.manager.cacheLocation;
                    cacheLocation.fileSystem.delete(new File(cacheLocation.cacheDir));
                }
            });
        }
    }
}

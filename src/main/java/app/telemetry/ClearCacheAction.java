/*
 * A no-argument Kotlin function object that, when invoked, clears the cache manager's cache and
 * then runs an optional completion callback.
 */
package app.telemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda implements Function0 {
    public final CacheManager $cacheManager;
    public final Function0<Unit> $onCleared;

    public ClearCacheAction(CacheManager cacheManager, Function0<Unit> onCleared) {
        super(0);
        this.$cacheManager = cacheManager;
        this.$onCleared = onCleared;
    }

    @Override
    public final Object invoke() {
        // Clearing comes first, so the callback only runs once clear has returned; if clear
        // throws, the callback is skipped.
        this.$cacheManager.cache.clear(0L, null);
        Function0<Unit> onCleared = this.$onCleared;
        if (onCleared != null) {
            onCleared.invoke();
        }
        return Unit.INSTANCE;
    }
}

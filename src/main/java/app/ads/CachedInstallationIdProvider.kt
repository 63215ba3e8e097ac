package app.ads

import app.cache.IdCache
import ids.IdSupplier

internal class CachedInstallationIdProvider(
    private val decorated: IdSupplier,
    private val state: IdCache
) : IdSupplier {

    /**
     * Falls back to the decorated supplier while the cached id is null, then stores its result.
     */
    override fun get(): String? {
        var id = state.id
        if (id == null) {
            id = decorated.get()
            state.id = id
        }
        return id
    }

}

package app.ads

import app.cache.StringCache
import app.placeholder.StringProvider

internal class CachedStringProvider(
    private val decorated: StringProvider,
    private val state: StringCache
) : StringProvider {

    /**
     * Asks the decorated provider only on a cache miss; a null result is stored and asked again
     * next call.
     */
    override fun get(): String? {
        var id = state.getValue()
        if (id == null) {
            id = decorated.get()
            state.setValue(id)
        }
        return id
    }

}

package app.cache

/**
 * Holds nothing: reads always miss and every store only notifies the listener.
 */
class ObservableOnlyCache<T : Any>(
    val listener: NotifyingCache.Listener
) : Cache<T> {
    override fun keyFor(id: String): String {
        return "only-observable-cache-$id"
    }

    override fun getValue(id: String): T? {
        return null
    }

    // Nothing is kept; stored values are only forwarded to the listener.
    override fun store(value: T, id: String) {
        listener.onValueUpdated(value)
    }

    override fun invalidate(id: String) = Unit
    /**
     * Always invalid, so callers relying on validity always fetch.
     */
    override fun isValidFor(id: String) = false
    override fun evictAll() = Unit
}

package app.cache

class MemoryCache<T : Any>(
    private val cacheKey: String,
    private val cache: MutableMap<String, Any?>
) : Cache<T> {

    /**
     * Entries are namespaced by the cache key, so several caches can share one map; id "42" with
     * key "boosts" becomes "boosts_42".
     */
    override fun keyFor(id: String) = "${cacheKey}_$id"

    @Suppress("UNCHECKED_CAST")
    override fun getValue(id: String): T? {
        return cache[keyFor(id)] as T?
    }

    override fun store(value: T, id: String) {
        cache[keyFor(id)] = value
    }

    override fun invalidate(id: String) {
        cache.remove(keyFor(id))
    }

    override fun isValidFor(id: String) = true

    /**
     * Removes by prefix, so a key that starts with another cache's key is also cleared.
     */
    override fun evictAll() {
        cache
            .keys
            .filter { it.startsWith(cacheKey) }
            .forEach { cache.remove(it) }
    }
}

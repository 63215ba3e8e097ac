package app.cache

class MemoryCache<T : Any>(
    private val cacheKey: String,
    private val cache: MutableMap<String, Any?>
) : Cache<T> {

    /**
     * Entries are namespaced by the cache key, so several caches can share one map; id "42" with
     * key "boosts" becomes "boosts:42". Cache keys hold no ":", so no key prefixes another's.
     */
    override fun keyFor(id: String) = "${cacheKey}:$id"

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
     * Removes every entry whose key starts with this cache's key followed by the separator.
     */
    override fun evictAll() {
        cache
            .keys
            .filter { it.startsWith(keyFor("")) }
            .forEach { cache.remove(it) }
    }
}

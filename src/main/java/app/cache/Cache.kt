package app.cache

/**
 * Parent interface for all kinf of Cache.
 */
interface Cache<T> {

    /**
     * Retrieve the key used by the cache when
     * calling [store], [invalidate], [clear]
     *
     * @return a key identifier
     */
    fun keyFor(key: String): String

    /**
     * Store the value into cache for the given key.
     * @param value the value to store
     * @param key a key identifier
     */
    fun store(value: T, key: String)

    /**
     * Invalidate any existing value in cache for the given key.
     *
     * @param key
     */
    fun invalidate(key: String)

    /**
     * Invalidate the value stored for the default key.
     */
    fun clear() = invalidate("_default")

    /**
     * Check if the cache contains a valid value from cache for the given key.
     * @param key
     * @return true is some value has been found, false otherwise
     */
    fun isValidFor(key: String): Boolean

    /**
     * Evict all data stored in cache.
     */
    fun evictAll()

    // The following shortcuts work on the default key
    fun setValue(body: T) = store(body, "_default")

    /**
     * Shortcut for the default key, so it reads the same slot that setValue and clear write.
     */
    fun getValue(): T? = getValue("_default")
    /**
     * Returns null when nothing is stored for the key, and cachedResponse treats that as a miss.
     */
    fun getValue(key: String): T?

    fun isValid(): Boolean = isValidFor("_default")

    /**
     * Names the default-key entry, and cached responses report it in their X-Cache header.
     */
    fun from(): String = keyFor("_default")
}

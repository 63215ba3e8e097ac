/*
 * Decorates a Cache so that each store, each setValue and each non-null read reports the value to
 * a Listener, while all other calls pass unchanged to the wrapped cache.
 */
package app.cache

class NotifyingCache<T : Any>(
    val listener: Listener,
    val cache: Cache<T>
) : Cache<T> by cache {

    override fun store(value: T, id: String) {
        cache.store(value, id)
        listener.onValueUpdated(value)
    }

    override fun getValue(): T? {
        val value = cache.getValue()
        // Misses are not reported.
        if (value != null) listener.onValueUpdated(value)
        return value
    }

    override fun setValue(value: T) {
        cache.setValue(value)
        listener.onValueUpdated(value)
    }

    override fun getValue(id: String): T? {
        val value = cache.getValue(id)
        if (value != null) listener.onValueUpdated(value)
        return value
    }

    interface Listener {
        fun <T> onValueUpdated(value: T)
    }
}

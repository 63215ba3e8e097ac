/*
 * Delegates every event-bus call, but wraps each cache returned by get in a new LoggingCache and
 * logs clear.
 */
package app.cache

import logging.Logger
import observe.events.EventBus
import observe.events.Observer

internal class LoggingCacheProvider(private val cacheProvider: EventBus) : EventBus {
    override fun <T> get(clazz: Class<T>, aboId: String?): Cache<T> = LoggingCache(cacheProvider.get(clazz, aboId))

    override fun <T : Any> subscribe(clazz: Class<T>, observer: Observer<T>) = cacheProvider.subscribe(clazz, observer)

    override fun remove(aboId: String?) = cacheProvider.remove(aboId)

    /**
     * Caches passed to put are forwarded unwrapped. They only gain logging when later fetched
     * through this provider's get.
     */
    override fun <T> put(clazz: Class<T>, cache: Cache<T>) = cacheProvider.put(clazz, cache)

    override fun clear() {
        Logger.tag("LoggerCache").d("clear")
        cacheProvider.clear()
    }

    override fun <T> unsubscribe(clazz: Class<T>, observer: Observer<T>) {
        cacheProvider.unsubscribe(clazz, observer)
    }
}

/*
 * Declares a bus contract that pairs class-keyed observer subscriptions with class-keyed caches,
 * which can also be addressed by an optional string id.
 */
package observe.events

import app.cache.Cache

interface EventBus {

    fun <T : Any> subscribe(
        clazz: Class<T>,
        observer: Observer<T>
    )

    fun remove(id: String?)

    fun clear()

    fun <T> put(
        clazz: Class<T>,
        cache: Cache<T>
    )

    operator fun <T> get(
        clazz: Class<T>,
        id: String? = null
    ): Cache<T>

    fun <T> unsubscribe(clazz: Class<T>, observer: Observer<T>)

}

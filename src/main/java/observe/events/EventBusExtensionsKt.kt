/*
 * Adds Kotlin conveniences over EventBus: reified overloads pass the type argument's Class to the
 * class-taking methods, and distinct wraps an observer in DistinctObserver.
 */
package observe.events

import app.cache.Cache

inline fun <reified T : Any> EventBus.getDefault(
    id: String? = null
): Cache<T> =
    get(T::class.java, id)

inline fun <reified T : Any> EventBus.subscribe(observer: Observer<T>) =
    subscribe(T::class.java, observer)

fun <T> Observer<T>.distinct(): Observer<T> = DistinctObserver(this)

inline fun <reified T : Any> EventBus.unsubscribe(observer: Observer<T>) =
    unsubscribe(T::class.java, observer)

/*
 * Keeps observers per event class in an immutable map that each write replaces wholesale under a
 * lock, so post can iterate a consistent snapshot without locking.
 */
package app.eventbus


class EventBusImpl : EventBus {

    @Volatile
    private var subscribers: Map<Class<*>, List<Function1<*, Unit>>> = mapOf()

    @Synchronized
    override fun <T> subscribe(clazz: Class<T>, observer: (T) -> Unit) {
        subscribers += clazz to observersOf(clazz).plus(observer)
    }

    override fun <T : Any> post(event: T) {
        // Matches only the event's exact runtime class, so observers registered for a supertype or
        // interface are not called.
        subscribers[event.javaClass]?.forEach { observer ->
            (observer as (T) -> Unit)(event)
        }
    }

    @Synchronized
    override fun <T> subscribeSticky(clazz: Class<T>, observer: (T) -> Unit) {
        subscribers += clazz to observersOf(clazz).plus(observer)
    }

    @Synchronized
    override fun <T> unsubscribe(clazz: Class<T>, observer: (T) -> Unit) {
        subscribers += clazz to observersOf(clazz).minus(observer)
    }

    private fun <T> observersOf(clazz: Class<T>): List<Function1<*, Unit>> =
        subscribers[clazz] ?: mutableListOf()
}

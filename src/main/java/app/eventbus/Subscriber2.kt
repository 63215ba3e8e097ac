package app.eventbus

/**
 * A Subscriber can subscribe [observer] to react to specific Events
 */
interface Subscriber2 {
    /**
     * Add an [observer] that will be notified any time [clazz] events are posted to the EventBus
     */
    fun <T> subscribe(clazz: Class<T>, observer: (T) -> Unit)

    /**
     * Same registration as subscribe, but through a separate list operation on the observer list.
     */
    fun <T> subscribeSticky(clazz: Class<T>, observer: (T) -> Unit)

    /**
     * Removes an [observer] added for [clazz]; it must be the same instance that was subscribed.
     */
    fun <T> unsubscribe(clazz: Class<T>, observer: (T) -> Unit)
}

/*
 * A contract for adding and removing the no-argument callbacks that a notifier later invokes.
 */
package live.store

interface LiveObserverRegistry {
    fun addObserver(observer: () -> Unit)
    fun removeObserver(observer: () -> Unit)
}

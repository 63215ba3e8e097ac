/*
 * Contract for registering and unregistering no-argument change callbacks.
 */
package inbox.threads.store

interface ObserverRegistry {
    fun addObserver(observer: () -> Unit)
    fun removeObserver(observer: () -> Unit)
}

/*
 * Declares registering and unregistering no-argument callbacks that run when the store changes.
 */
package app.blockstore

interface ObservableStore {

    fun addObserver(observer: () -> Unit)

    fun removeObserver(observer: () -> Unit)

}

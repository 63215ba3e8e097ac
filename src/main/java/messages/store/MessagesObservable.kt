/*
 * Registers no-argument callbacks run when the held messages change.
 */
package messages.store

interface MessagesObservable {

    fun addObserver(observer: () -> Unit)

    fun removeObserver(observer: () -> Unit)

}

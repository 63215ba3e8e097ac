/*
 * Lets callers register and unregister no-argument callbacks fired when members change.
 */
package attendeelist

interface MemberObservable {
    fun addObserver(observer: () -> Unit)
    fun removeObserver(observer: () -> Unit)
}

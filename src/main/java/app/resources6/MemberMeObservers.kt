/*
 * Lets callers register and unregister no-argument change callbacks.
 */
package app.resources6

interface MemberMeObservers {
    fun addObserver(observer: () -> Unit)
    fun removeObserver(observer: () -> Unit)
}

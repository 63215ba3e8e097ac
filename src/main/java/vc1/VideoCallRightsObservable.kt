/*
 * Lets callers register and remove no-argument change callbacks.
 */
package vc1

interface VideoCallRightsObservable {

    fun addObserver(observer: () -> Unit)

    fun removeObserver(observer: () -> Unit)
}

/*
 * Lets a caller set a no-argument callback and later release the listener.
 */
package app.call.events

interface CallEventListener {

    fun setCallback(callback: () -> Unit)

    fun release()

}

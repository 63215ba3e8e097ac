/*
 * Declares a listener with one no-argument method, onSwipeEnded.
 */
package profile.swipe.view

interface SwipeCallback {
    fun onSwipeEnded()
}

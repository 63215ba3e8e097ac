/*
 * Single-method callback with no arguments or result, called to track.
 */
package app.telrinex.tracking

fun interface ScreenTracker {
    fun track()
}

/*
 * Contract for reporting a screen by its name, one call per screen.
 */
package app.tracker

interface ScreenNameTracker {
    fun trackScreen(name: String)
}

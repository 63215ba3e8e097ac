/*
 * Models where an event item leads: a URL to open, or navigation flagged free and online.
 */
package app.events2

sealed class EventDestination {
    data class WebView(val url: String, val autoLogin: Boolean) : EventDestination()

    data class Navigation(
        val isFree: Boolean,
        val isOnline: Boolean,
    ) : EventDestination()
}

/*
 * Holds constant tracking event names for the event screens.
 */
package app.eventdetail

object EventsTracking {
    object Events {
        const val NAME = "Events"
    }

    object RegisteredDisplay {
        const val NAME = "Events_registered_display"
    }
}

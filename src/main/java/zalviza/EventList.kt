/*
 * Groups the displayed event lists. Each list defaults to empty, so only hasSubPrice has to be
 * passed.
 */
package zalviza

/**
 * Representation of lists of different events to display.
 */
data class EventList(
    val upcomingEvents: List<UpcomingEvent> = emptyList(),

    val otherEvents: List<UpcomingEvent> = emptyList(),

    val pastEvents: List<PastEvent> = emptyList(),

    val registeredEvents: List<RegisteredEvent> = emptyList(),

    val hasSubPrice: Boolean
) {
    /**
     * True only when all four lists are empty; it is computed once, at construction.
     */
    val empty = upcomingEvents.isEmpty() && pastEvents.isEmpty() && registeredEvents.isEmpty() && otherEvents.isEmpty()
}

/*
 * Describes the events screen as one of four shapes: empty, registered events only, past events
 * only, or both. Each list comes with the string resource id for its section title.
 */
package app.events2

import androidx.annotation.StringRes

/**
 * Intent describing what sections should appear on the events screen.
 */
sealed class EventsSection {
    /**
     * Holds no lists or titles, so one shared instance stands for every empty screen.
     */
    object NoEvents : EventsSection()

    data class RegisteredOnly(
        val registeredEvents: List<RegisteredEventViewData>,
        @param:StringRes val registeredSectionTitle: Int
    ) : EventsSection()

    data class PastOnly(
        val pastEvents: List<PastEventViewData>,
        @param:StringRes val pastSectionTitle: Int
    ) : EventsSection()

    data class Both(
        val registeredEvents: List<RegisteredEventViewData>,
        val pastEvents: List<PastEventViewData>,
        @param:StringRes val registeredSectionTitle: Int,
        @param:StringRes val pastSectionTitle: Int
    ) : EventsSection()
}

/*
 * Represents the events content as exactly one of three states: loaded sections, an empty-state
 * message, or loading.
 */
package app.events2

sealed class EventsState {
    data class Success(
        val upcomingSection: UpcomingSectionViewData,
        val otherEventsSection: OtherEventsSectionViewData,
        val yoursSection: EventsSection
    ) : EventsState()
    data class Empty(val message: String) : EventsState()
    object Loading : EventsState()
}

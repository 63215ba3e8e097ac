/*
 * Models an event detail screen as either still loading or showing ready data.
 */
package app.eventdetail

sealed class EventDetailState {
    object Loading : EventDetailState()
    data class Success(val event: EventDetailViewData) : EventDetailState()
}

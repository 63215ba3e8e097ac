/*
 * Groups fixed event-name strings by feature: one for the contact filter, and display and tap
 * events for the visit and favorite counters.
 */
package counter

object TrackingEvents {
    object ContactFilterEvents {
        const val contactFilterEvent = "contact_filter"
    }

    object CounterEvents {
        const val counterVisitsDisplay = "counter_visits_display"
        const val counterVisitsTap = "counter_visits_tap"
        const val counterFavoritesDisplay = "counter_favorites_display"
        const val counterFavoritesTap = "counter_favorites_tap"
    }
}

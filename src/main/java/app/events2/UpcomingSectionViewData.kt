/*
 * Wraps the UpcomingViewData items of one section; unlike the other section, it has no title.
 */
package app.events2

data class UpcomingSectionViewData(
    val events: List<UpcomingViewData>
)

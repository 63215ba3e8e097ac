/*
 * Pairs a list of UpcomingViewData items with a section title string.
 */
package app.events2

data class OtherEventsSectionViewData(
    val events: List<UpcomingViewData>,
    val sectionTitle: String
)

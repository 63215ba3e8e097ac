/*
 * Idle carries no data; Show carries a view mode, SWIPE by default, and an optional results count.
 */
package searchtoolbar

sealed class SearchToolbarState {
    object Idle : SearchToolbarState()

    data class Show(
        val viewModeSelected: SearchViewMode = SearchViewMode.SWIPE,
        val resultsCount: String?
    ) : SearchToolbarState()
}

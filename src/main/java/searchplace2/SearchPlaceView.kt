/*
 * Screen states: idle, no results, a suggestion list, or one selected place.
 */
package searchplace2

sealed interface SearchPlaceView {
    object Idle : SearchPlaceView
    object Empty : SearchPlaceView
    data class Suggestions(val results: List<PlaceViewData>) :
        SearchPlaceView
    data class Selection(val result: PlaceCriteriaViewData) :
        SearchPlaceView
}

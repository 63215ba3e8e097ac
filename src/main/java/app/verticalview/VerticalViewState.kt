/*
 * Represents a vertical view as loading, empty, or holding one VerticalViewData.
 */
package app.verticalview

sealed class VerticalViewState {
    data class Data(val data: VerticalViewData) : VerticalViewState()
    object Loading : VerticalViewState()
    object Empty : VerticalViewState()
}

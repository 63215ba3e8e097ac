package net.jalvivia.android.search.presentation

sealed class SearchState {
    data class Results(val places: List<Place>) : SearchState()
    object NoResults : SearchState()
    object Error : SearchState()
}

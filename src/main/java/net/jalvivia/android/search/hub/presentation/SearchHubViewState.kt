package net.jalvivia.android.search.hub.presentation

sealed class SearchHubViewState {
    data class Loaded(val items: List<SearchHubItem>) : SearchHubViewState()
}

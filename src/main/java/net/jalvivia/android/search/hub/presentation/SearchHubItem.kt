package net.jalvivia.android.search.hub.presentation

/** One card of the search hub's list. */
sealed interface SearchHubItem

/** A saved search; criteria are the query parameters that open its results. */
data class SavedSearchItem(
    val id: Int,
    val title: String,
    val optIn: Boolean,
    val criteria: Map<String, String>,
    val newProfiles: Int
) : SearchHubItem

/** Shown when the member has no saved search: it offers a new search. */
object EmptySavedSearchItem : SearchHubItem

/** Shown after the saved searches: it offers to save another search. */
object NewSavedSearchItem : SearchHubItem

object LoadingSearchHubItem : SearchHubItem

/** The saved searches could not be read: it offers a retry. */
object ErrorSearchHubItem : SearchHubItem

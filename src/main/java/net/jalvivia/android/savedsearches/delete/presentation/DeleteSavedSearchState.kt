package net.jalvivia.android.savedsearches.delete.presentation

/** The outcome of one delete. Not sealed: the hub reacts to these two and ignores anything else. */
abstract class DeleteSavedSearchState {
    data class Success(val id: Int) : DeleteSavedSearchState()
    data class Error(val exception: Throwable) : DeleteSavedSearchState()
}

package searchinteractor

import app.list.callback.ListCallback
import net.jalvivia.android.spotify.common.repository.SpotifyException
import net.jalvivia.android.spotify.common.repository.SpotifyNoNextPageException
import search.SearchRepository

/**
 * Runs the repository's search and paging and reports each outcome to the callback: a blank
 * query clears the list, the end of the pages ends it.
 */
class SpotifySearchInteractorImpl(
    private val callback: ListCallback,
    private val repository: SearchRepository
) : SpotifySearchInteractor {

    override fun search(query: String?, market: String?) {
        if (query.isNullOrBlank()) return callback.onTracks(emptyList())
        callback.onLoading()
        try {
            callback.onTracks(repository.searchTracks(query, market))
        } catch (e: SpotifyException) {
            callback.onError(e)
        }
    }

    override fun next() {
        try {
            callback.onNextTracks(repository.loadNextPage())
        } catch (e: SpotifyNoNextPageException) {
            callback.onEnded()
        } catch (e: SpotifyException) {
            callback.onFailed()
        }
    }
}

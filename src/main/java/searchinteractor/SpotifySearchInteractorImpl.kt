package searchinteractor

import app.list.callback.ListCallback
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import net.jalvivia.android.spotify.common.repository.SpotifyException
import net.jalvivia.android.spotify.common.repository.SpotifyNoNextPageException
import search.SearchRepository

/**
 * Runs the repository's search and paging and reports each outcome to the callback: a blank
 * query clears the list, the end of the pages ends it. A search reports only while its coroutine is
 * active: one cancelled for a later search (its answer may finish after the later one's) reports nothing.
 */
class SpotifySearchInteractorImpl(
    private val callback: ListCallback,
    private val repository: SearchRepository
) : SpotifySearchInteractor {

    override suspend fun search(query: String?, market: String?) {
        val search = currentCoroutineContext().job
        fun report(outcome: ListCallback.() -> Unit) = synchronized(this) { if (search.isActive) callback.outcome() }
        if (query.isNullOrBlank()) return report { onTracks(emptyList()) }
        report { onLoading() }
        try {
            val tracks = repository.searchTracks(query, market)
            report { onTracks(tracks) }
        } catch (e: SpotifyException) {
            report { onError(e) }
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

package searchinteractor

/**
 * Searches Spotify tracks and loads the next pages; results go to the interactor's list callback,
 * a search's only while its coroutine is active.
 */
interface SpotifySearchInteractor {
    suspend fun search(query: String?, market: String?)
    fun next()
}

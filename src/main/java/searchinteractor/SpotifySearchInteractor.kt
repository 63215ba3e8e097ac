package searchinteractor

/**
 * Searches Spotify tracks and loads the next pages; results go to the interactor's list callback.
 */
interface SpotifySearchInteractor {
    fun search(query: String?, market: String?)
    fun next()
}

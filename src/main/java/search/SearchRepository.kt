package search

import app.catalog.Track
import net.jalvivia.android.spotify.common.repository.SpotifyException

/**
 * Spotify track search: a first page for a query, then the pages after it.
 */
interface SearchRepository {

    @Throws(SpotifyException::class)
    fun searchTracks(query: String, market: String?): List<Track>

    /** Throws SpotifyNoNextPageException once the last page was read. */
    @Throws(SpotifyException::class)
    fun loadNextPage(): List<Track>
}

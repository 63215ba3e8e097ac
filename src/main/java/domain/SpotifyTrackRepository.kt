package domain

import app.catalog.Track
import net.jalvivia.android.spotify.common.repository.SpotifyException

/**
 * Where a Spotify track is read from, by its Spotify id.
 */
interface SpotifyTrackRepository {
    @Throws(SpotifyException::class)
    fun getTrack(trackId: String): Track
}

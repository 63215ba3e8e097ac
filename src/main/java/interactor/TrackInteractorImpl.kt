package interactor

import domain.SpotifyTrackRepository
import listener.StateListener
import net.jalvivia.android.spotify.common.repository.SpotifyException

/**
 * Reads the track from the repository and reports it, or the failure, to the listener.
 */
class TrackInteractorImpl(
    private val listener: StateListener,
    private val repository: SpotifyTrackRepository
) : TrackInteractor {

    override fun loadTrack(trackId: String) {
        try {
            listener.onResult(repository.getTrack(trackId))
        } catch (e: SpotifyException) {
            listener.onError(e)
        }
    }
}

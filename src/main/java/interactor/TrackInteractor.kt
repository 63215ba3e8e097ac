package interactor

/**
 * Loads a Spotify track by id; the outcome goes to the interactor's state listener.
 */
interface TrackInteractor {
    fun loadTrack(trackId: String)
}

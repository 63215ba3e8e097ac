package app.list.callback

import app.catalog.Track

/**
 * What a track list load reports, one call per outcome; app.list.state.ListStateCallback turns
 * each into a QueueState.
 */
interface ListCallback {
    fun onError(e: Throwable)
    fun onLoading()
    fun onTracks(tracks: List<Track>)
    fun onNextTracks(tracks: List<Track>)
    fun onEnded()
    fun onFailed()
    fun onPlaying()
}

package listener

import app.catalog.Track

/**
 * Told how a track load ended: the track, no track, or an error.
 */
interface StateListener {
    fun onResult(track: Track)
    fun onComplete()
    fun onError(error: Throwable)
}

package ui

/**
 * What the preview player shows: loading, ready to play, playing, or failed.
 */
interface PlayerUi {
    fun onLoading()
    fun onReady()
    fun onPlaying()
    fun onError()
}

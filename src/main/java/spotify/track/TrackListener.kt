/*
 * A one-method callback interface; implementers react in onEvent, which takes no arguments.
 */
package spotify.track

interface TrackListener {
    fun onEvent()
}

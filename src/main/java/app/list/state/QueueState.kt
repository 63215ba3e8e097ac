/*
 * Models queue playback as a closed set of types: singleton objects for each playback status, and
 * data classes carrying track lists.
 */
package app.list.state

import viewdata.TrackViewData

sealed class QueueState {
    object Idle : QueueState()
    object Paused : QueueState()
    object Playing : QueueState()
    object Loading : QueueState()
    object Ended : QueueState()
    object Failed : QueueState()

    data class Tracks(val tracks: List<TrackViewData>) : QueueState()
    data class NextTracks(val tracks: List<TrackViewData>) : QueueState()
}

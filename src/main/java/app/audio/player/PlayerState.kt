/*
 * Models the player as idle, empty, or holding one track's view data.
 */
package app.audio.player

import viewdata.TrackViewData

sealed class PlayerState {
    object Idle : PlayerState()
    object Empty : PlayerState()
    data class Track(val viewData: TrackViewData) : PlayerState()
}

package contract

import viewdata.TrackViewData

/**
 * A track row of the song search list.
 */
interface TrackItemContract {
    fun interface Listener {
        fun onTrackClick(trackViewData: TrackViewData)
    }
}

package specialoffers.ui

/**
 * When the special offer layer was last shown, in epoch milliseconds; null when never.
 */
interface SpecialOffersState {
    fun getLastDisplayTimestamp(): Long?
    fun setLastDisplayTimestamp(timestamp: Long?)
}

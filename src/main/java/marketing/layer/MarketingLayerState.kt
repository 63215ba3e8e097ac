/*
 * Display history that the popup policy reads and updates, with dates in epoch milliseconds.
 */
package marketing.layer

interface MarketingLayerState {
    var lastDisplayedDate: Long
    var hasBeenDisplayed: Boolean
    var displayCount: Int
    var connectionCount: Int
}

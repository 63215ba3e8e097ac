/*
 * Callbacks the deal-breaker chips use for close taps and plain taps.
 */
package app.profile.adapters

import app.format.Option

interface DealBreakerListener {
    fun onItemRemoved(dealBreaker: Option)
    fun onItemClicked(dealBreaker: Option)
}

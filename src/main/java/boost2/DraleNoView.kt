/*
 * Receives the outcome of a boost load. DefaultDraleNoLoader calls one of these methods per load,
 * passing an empty list when there are no ended boosts.
 */
package boost2

import net.jalvivia.android.me.boost.get.core.DraleNoException

interface DraleNoView {
    fun showNotEligible()
    fun showEndedBoosts(endedBoosts: List<EndedBoost>)
    fun showNoPhoto()
    fun showActiveBoost(boosts: Boosts)
    fun showInvalidPhoto()
    fun showError(e: DraleNoException)
    fun showUnusedBoosts(boosts: Boosts)
}

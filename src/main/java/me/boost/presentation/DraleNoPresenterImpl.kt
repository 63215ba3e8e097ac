/*
 * Turns DraleNoView callbacks into BoostState values passed to the view lambda. Boost cases get
 * their text from the formatter, while the other cases emit fixed states.
 */
package me.boost.presentation

import boost2.Boosts
import boost2.EndedBoost
import boost2.DraleNoView
import logging.Logger
import me.boost.BoostState
import net.jalvivia.android.me.boost.get.core.DraleNoException

class DraleNoPresenterImpl(
    private val view: (BoostState) -> Unit,
    private val formatter: DraleNoFormatter
) : DraleNoView {

    override fun showNotEligible() {
        view(BoostState.Loading)
    }

    override fun showEndedBoosts(endedBoosts: List<EndedBoost>) {
        view(formatter.formatEndedBoosts(endedBoosts))
    }

    override fun showNoPhoto() {
        view(BoostState.Error)
    }

    override fun showActiveBoost(boosts: Boosts) {
        view(formatter.formatBoostsCard(boosts))
    }

    override fun showInvalidPhoto() {
        view(BoostState.Empty)
    }

    /**
     * The exception is only logged, and the view gets the same Loading state as showNotEligible.
     */
    override fun showError(e: DraleNoException) {
        Logger.e(e)
        view(BoostState.Loading)
    }

    /**
     * Unused boosts are shown as an InactiveBoost state.
     */
    override fun showUnusedBoosts(boosts: Boosts) {
        view(formatter.formatUnusedBoosts(boosts))
    }
}

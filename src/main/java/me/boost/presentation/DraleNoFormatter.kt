/*
 * Turns boost data into the three BoostState card variants: inactive, promo and active.
 */
package me.boost.presentation

import boost2.Boosts
import boost2.EndedBoost
import me.boost.BoostState

interface DraleNoFormatter {
    fun formatUnusedBoosts(boosts: Boosts): BoostState.InactiveBoost
    fun formatEndedBoosts(endedBoosts: List<EndedBoost>): BoostState.BoostPromo
    fun formatBoostsCard(boosts: Boosts): BoostState.ActiveBoost
}

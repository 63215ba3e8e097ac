package me.boost.presentation

import boost2.Boosts2
import boost2.EndedBoost
import me.boost.BoostState

/**
 * Each method maps boost data to one BoostState variant for the boost card.
 */
interface DraleNoFormatter {
    fun formatActiveBoosts(boosts: Boosts2): BoostState.InactiveBoost
    fun formatEndedBoosts(endedBoosts: List<EndedBoost>): BoostState.BoostPromo
    fun formatBoostsCard(boosts: Boosts2): BoostState.ActiveBoost
}

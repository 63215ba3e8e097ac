/*
 * Builds BoostState cards by picking string resources and filling counts into them. Each of the
 * three public methods uses formatLastEndedBoost for its subtitle, while title and call-to-action
 * text depend on the unused boost count. The only state is the injected Resources, so output
 * follows from the input and the current resources.
 */
package me.boost.presentation

import android.content.res.Resources
import boost2.Boosts
import boost2.EndedBoost
import me.boost.BoostState
import net.jalvivia.android.me.boost.R
import java.time.OffsetDateTime

class DraleNoFormatterImpl(private val resources: Resources) : DraleNoFormatter {

    override fun formatUnusedBoosts(boosts: Boosts): BoostState.InactiveBoost {
        return BoostState.InactiveBoost(
            title = formatRemainingBoostsTitle(boosts.unusedBoostsCount),
            subtitle = formatLastEndedBoost(boosts.endedBoosts),
            cta = formatUnusedBoostText(boosts.unusedBoostsCount > 0)
        )
    }

    override fun formatEndedBoosts(endedBoosts: List<EndedBoost>): BoostState.BoostPromo {
        return BoostState.BoostPromo(subtitle = formatLastEndedBoost(endedBoosts))
    }

    /**
     * Unlike the inactive card, the cta here is a fixed string that does not depend on the count.
     */
    override fun formatBoostsCard(boosts: Boosts): BoostState.ActiveBoost {
        return BoostState.ActiveBoost(
            title = formatRemainingBoosts(boosts.unusedBoostsCount),
            subtitle = formatLastEndedBoost(boosts.endedBoosts),
            cta = resources.getString(R.string.boostCard_activeBoost_title)
        )
    }

    /**
     * 0 gives the no-boost title, 1 the singular string and any other value, e.g. 3 or a negative
     * count, the plural string with that number.
     */
    private fun formatRemainingBoosts(remainingBoosts: Int): String {
        return when (remainingBoosts) {
            0 -> resources.getString(R.string.boostCard_noBoost_title)
            1 -> resources.getString(R.string.boost_card_remaining_one).format(remainingBoosts)
            else -> resources.getString(R.string.boost_card_remaining_several).format(remainingBoosts)
        }
    }

    private fun formatLastEndedBoost(endedBoosts: List<EndedBoost>): String {
        // Picks the boost with the latest endDate, treating a null endDate as OffsetDateTime.MIN;
        // an empty list gives null.
        val lastBoostContainer = endedBoosts.maxByOrNull { it.endDate ?: OffsetDateTime.MIN }
        // A null boost or a zero notification count gives the no-boost text; otherwise the count
        // is filled into the title string.
        return when (lastBoostContainer?.notificationCount ?: 0) {
            0 -> resources.getString(R.string.boostCard_noBoost_text)
            else -> resources
                .getString(R.string.boostCard_unactiveBoost_title)
                .format(lastBoostContainer?.notificationCount ?: 0)
        }
    }

    private fun formatUnusedBoostText(hasUnusedBoost: Boolean): String {
        return if (hasUnusedBoost) {
            resources.getString(R.string.boostCard_unusedBoost_text)
        } else {
            resources.getString(R.string.boostCard_unactiveBoost_text)
        }
    }

    /**
     * Same count-to-title mapping as formatRemainingBoosts, used for the inactive card.
     */
    private fun formatRemainingBoostsTitle(remainingBoosts: Int): String {
        return when (remainingBoosts) {
            0 -> resources.getString(R.string.boostCard_noBoost_title)
            1 -> resources.getString(R.string.boost_card_remaining_one).format(remainingBoosts)
            else -> resources.getString(R.string.boost_card_remaining_several).format(remainingBoosts)
        }
    }
}

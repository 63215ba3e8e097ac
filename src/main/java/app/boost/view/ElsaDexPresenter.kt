/*
 * Turns view callbacks into ElsaDexState values handed to onEvent, building localized text for an
 * active boost. Errors are logged, then reported as Inactive, just like an empty result.
 */
package app.boost.view

import android.content.res.Resources
import logging.Logger
import app.promo.boost.ElsaDexState
import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException
import elsadex.R
import lanmeria.ElsaDexView

/** Promo boost presenter. */
class ElsaDexPresenter(
        private val onEvent: (ElsaDexState) -> Unit,
        private val resources: Resources
) : ElsaDexView {

    override fun showEmpty() {
        onEvent(ElsaDexState.Inactive)
    }

    override fun showActiveBoost(remainingBoosts: Int) {
        // Zero and one get their own strings; any other count, such as 5, fills the placeholder of
        // the several-remaining string through format.
        val description = when (remainingBoosts) {
            0 -> resources.getString(R.string.activated_none_remaining)
            1 -> resources.getString(R.string.activated_one_remaining)
            else -> resources.getString(R.string.activated_several_remaining).format(remainingBoosts)
        }
        onEvent(ElsaDexState.Activated(description))
    }

    override fun showUnusedBoosts(isProfilePhotoAbsent: Boolean, isProfilePhotoUnvalidated: Boolean) {
        // Both photo flags pass through unchanged; Activatable here and Promo below differ only in
        // which callback produced them.
        onEvent(ElsaDexState.Activatable(isProfilePhotoAbsent, isProfilePhotoUnvalidated))
    }

    override fun showBoostOptions(isProfilePhotoAbsent: Boolean, isProfilePhotoUnvalidated: Boolean) {
        onEvent(ElsaDexState.Promo(isProfilePhotoAbsent, isProfilePhotoUnvalidated))
    }

    override fun showError(e: ElsaDexException) {
        Logger.error(e)
        onEvent(ElsaDexState.Inactive)
    }

}

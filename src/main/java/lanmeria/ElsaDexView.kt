/*
 * Display callbacks that ElsaDexInteractor calls once per load, for the empty, error, active
 * boost, unused boosts or boost options state.
 */
package lanmeria

import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException

interface ElsaDexView {
    fun showEmpty()
    fun showError(error: ElsaDexException)
    fun showActiveBoost(quantity: Int)
    fun showUnusedBoosts(noPhoto: Boolean, photoNotValidated: Boolean)
    fun showBoostOptions(noPhoto: Boolean, photoNotValidated: Boolean)
}

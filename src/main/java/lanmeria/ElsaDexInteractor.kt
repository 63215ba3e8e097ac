/*
 * Loads an ElsaDex from the repository and routes it to one ElsaDexView method: active boost
 * first, then unused boosts, otherwise boost options.
 */
package lanmeria

import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException

class ElsaDexInteractor(
    val repository: ElsaDexRepository,
    val presenter: ElsaDexView
) : ElsaDexLoader {

    private fun render(elsaDex: ElsaDex) {
        // Order matters: an active boost wins even when unused boosts remain, e.g. hasActiveBoost
        // true with a count of 3 calls showActiveBoost(3).
        when {
            elsaDex.hasActiveBoost -> presenter.showActiveBoost(elsaDex.unusedBoostsCount)
            elsaDex.hasUnusedBoosts -> presenter.showUnusedBoosts(elsaDex.hasNoPhoto, elsaDex.hasNoValidPhoto)
            else -> presenter.showBoostOptions(elsaDex.hasNoPhoto, elsaDex.hasNoValidPhoto)
        }
    }

    override fun get() {
        try {
            // A null result shows the empty state; only ElsaDexException is caught and shown as
            // an error.
            repository.fetchElsaDex()?.also {
                render(it)
            } ?: kotlin.run {
                presenter.showEmpty()
            }
        } catch (e: ElsaDexException) {
            presenter.showError(e)
        }
    }

}

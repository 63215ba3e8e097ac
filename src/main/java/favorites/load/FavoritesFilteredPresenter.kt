/*
 * Fetches favorites from the repository and routes the outcome to exactly one view callback.
 */
package favorites.load

import net.jalvivia.android.activities.lists.favorites.filtered.repository.FavoritesFilteredException

class FavoritesFilteredPresenter(private val repository: FavoritesRepository, private val presenter: FavoritesFilteredView) : FavoritesLoader {

    override fun load() {
        try {
            val members = repository.getFavorites()
            // Non-empty members win over hasFailed, so a partial failure that still has members
            // shows the list.
            when {
                members.members.isNotEmpty() -> presenter.showFavorites(members)
                members.hasFailed -> presenter.showError()
                else -> presenter.showEmpty()
            }
        } catch (e: FavoritesFilteredException) {
            presenter.showError(e)
        }

    }
}

package favorites.presentation

import app.member.list.MemberListFormatter
import favorites.load.FavoritesFilteredView
import logging.Logger
import member.model.MemberList
import net.jalvivia.android.activities.lists.favorites.filtered.repository.FavoritesFilteredException

/**
 * Turns each load outcome into one [FavoritesFilteredState] handed to [onStateChange].
 */
class FavoritesFilteredStatePresenter(
    private val onStateChange: (FavoritesFilteredState) -> Unit,
    private val favoritesFilteredStateMapper: MemberListFormatter
) : FavoritesFilteredView {

    override fun showFavorites(members: MemberList) {
        onStateChange(FavoritesFilteredState.Loaded(favoritesFilteredStateMapper.formatList(members)))
    }

    override fun showEmpty() {
        onStateChange(FavoritesFilteredState.Empty)
    }

    override fun showError(throwable: FavoritesFilteredException?) {
        throwable?.let { Logger.error(it) }
        onStateChange(FavoritesFilteredState.Error)
    }
}

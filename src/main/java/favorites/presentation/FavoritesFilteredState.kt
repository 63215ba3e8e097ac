package favorites.presentation

import app.member.list.MemberListViewData

/**
 * The favourites received from members who pass the contact filters.
 */
sealed class FavoritesFilteredState {
    data class Loaded(val viewData: MemberListViewData) : FavoritesFilteredState()
    object Empty : FavoritesFilteredState()
    object Error : FavoritesFilteredState()
}

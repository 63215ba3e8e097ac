/*
 * Callbacks for a favorites load outcome; showError gets null when the result flagged failure
 * without throwing.
 */
package favorites.load

import member.model.MemberList

import net.jalvivia.android.activities.lists.favorites.filtered.repository.FavoritesFilteredException

interface FavoritesFilteredView {

    fun showFavorites(members: MemberList)

    fun showEmpty()

    fun showError(throwable: FavoritesFilteredException? = null)
}

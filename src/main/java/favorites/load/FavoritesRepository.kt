/*
 * Supplies favorites; failure can be thrown or flagged on the returned list.
 */
package favorites.load

import member.model.MemberList

import net.jalvivia.android.activities.lists.favorites.filtered.repository.FavoritesFilteredException

interface FavoritesRepository {

    @Throws(FavoritesFilteredException::class)
    fun getFavorites(): MemberList
}

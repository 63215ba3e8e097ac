/*
 * Supplies ElsaDex; ElsaDexInteractor treats null as empty and ElsaDexException as an error.
 */
package lanmeria

import net.jalvivia.android.activities.lists.boost.promotion.get.core.ElsaDexException

interface ElsaDexRepository {
    @Throws(ElsaDexException::class)
    fun fetchElsaDex(): ElsaDex?
}

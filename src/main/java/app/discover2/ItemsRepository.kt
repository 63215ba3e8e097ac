/*
 * Loads the items of one category, throwing the repository exception when loading fails.
 */
package app.discover2

import discovery.DiscoverCategory
import net.jalvivia.android.discover.discoverItem.core.DiscoverItemsRepositoryException

interface ItemsRepository {

    @Throws(DiscoverItemsRepositoryException::class)
    fun loadItems(category: DiscoverCategory): DiscoverItems

}

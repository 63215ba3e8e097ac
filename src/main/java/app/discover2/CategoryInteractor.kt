/*
 * Loads the items for a chosen category from the repository and passes the outcome to the view: an
 * empty state, the item list, or the repository error.
 */
package app.discover2

import discovery.DiscoverCategory
import net.jalvivia.android.discover.discoverItem.core.DiscoverItemsRepositoryException

class CategoryInteractor(
        private val repository: ItemsRepository,
        private val presenter: DiscoverItemsView
) : DiscoverItemsInteractor {

    override fun onCategorySelected(category: DiscoverCategory) {
        try {
            val result = repository.loadItems(category)
            val items = result.members
            if (items.isEmpty()) {
                presenter.showEmpty(true)
            } else {
                presenter.showItems(items, true)
            }
        } catch (e: DiscoverItemsRepositoryException) {
            // Only the repository's declared exception reaches the view; any other exception
            // propagates to the caller.
            presenter.onError(e)
        }
    }

}

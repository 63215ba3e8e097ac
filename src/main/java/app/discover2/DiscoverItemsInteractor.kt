/*
 * Receives the category the user selects and starts loading its items.
 */
package app.discover2

import discovery.DiscoverCategory

interface DiscoverItemsInteractor {

    fun onCategorySelected(category: DiscoverCategory)

}

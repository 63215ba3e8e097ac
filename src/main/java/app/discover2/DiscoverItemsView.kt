/*
 * Shows the outcome of a category load: its items, an empty state or an error.
 */
package app.discover2

import discover.member.DiscoverMember

interface DiscoverItemsView {

    fun showItems(items: List<DiscoverMember>, isOpenBySelectedFilters: Boolean)
    fun showEmpty(isOpenBySelectedFilters: Boolean)
    fun onError(throwable: Throwable)

}

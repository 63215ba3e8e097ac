/*
 * Defines the three outcomes of loading discover items. Empty and Success carry hasRight and a
 * style resource, Success adds the UI list, and Error holds no data.
 */
package discover.items

import androidx.annotation.StyleRes
import discover.items.DiscoverItemUi

sealed class DiscoverItemsViewState {

    data class Empty(
        val hasRight: Boolean,
        @StyleRes val theme: Int
    ) : DiscoverItemsViewState()

    object Error : DiscoverItemsViewState()

    data class Success(
        val list: List<DiscoverItemUi>,
        val hasRight: Boolean,
        @StyleRes val theme: Int
    ) : DiscoverItemsViewState()
}

package discover.items

import l0.g1_2
import we0.DiscoverItemUi

/**
 * Theme values are style resource ids chosen by the presenter.
 */
sealed class DiscoverItemsViewState {

    data class Empty(
        val hasRight: Boolean,
        @g1_2 val theme: Int
    ) : DiscoverItemsViewState()

    object Error : DiscoverItemsViewState()

    data class Success(
        val list: List<DiscoverItemUi>,
        val hasRight: Boolean,
        @g1_2 val theme: Int
    ) : DiscoverItemsViewState()
}

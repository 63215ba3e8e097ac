package discover.items

import androidx.annotation.StyleRes
import we0.DiscoverItemUi

/**
 * Theme values are style resource ids chosen by the presenter.
 */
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

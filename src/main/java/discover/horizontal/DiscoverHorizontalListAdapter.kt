/*
 * Feeds a RecyclerView with (item type, model) pairs and hands view creation and binding to one
 * delegate per type. The enum ordinal serves as the view type and is mapped back in
 * onCreateViewHolder. submitItems replaces the list, while setPlusViewWidth rewrites only the plus
 * item's model and resubmits.
 */
package discover.horizontal

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import discoverlist.ItemDelegate
import discoverlist.MemberDelegate as MemberViewDelegate
import discoverlist.PlusDelegate as PlusViewDelegate
import discoverlist.SpacerDelegate as EmptyViewDelegate
import discoverlist.FooterDelegate as LoadingViewDelegate
import discover.view.DiscoverItemType
import androidx.annotation.StyleRes

class DiscoverHorizontalListAdapter(
    onMemberClick: ((String) -> Unit)?,
    onPlusClick: (() -> Unit)?,
    onDetailsClick: (() -> Unit)?
) : ListAdapter<Pair<DiscoverItemType, Any?>, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Pair<DiscoverItemType, Any?>>() {
        /**
         * Items count as the same only when the whole pair is equal, so a changed model is diffed
         * as a removal plus an insertion rather than an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: Pair<DiscoverItemType, Any?>,
            newItem: Pair<DiscoverItemType, Any?>
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Pair<DiscoverItemType, Any?>,
            newItem: Pair<DiscoverItemType, Any?>
        ): Boolean = oldItem == newItem
    }
) {
    // Both member types get separate delegate instances built from the same callbacks; a type
    // missing here cannot be created.
    private val delegatesByType = mapOf<DiscoverItemType, ItemDelegate>(
        DiscoverItemType.EMPTY_VIEW to EmptyViewDelegate(),
        DiscoverItemType.PLUS_VIEW to PlusViewDelegate(
            onPlusClick
        ),
        DiscoverItemType.LOADING_VIEW to LoadingViewDelegate(),
        DiscoverItemType.MEMBER_DETAILS_VIEW to MemberViewDelegate(
            onMemberClick, onDetailsClick
        ),
        DiscoverItemType.MEMBER_SIMPLE_VIEW to MemberViewDelegate(
            onMemberClick, onDetailsClick
        )
    )

    override fun getItemViewType(position: Int): Int {
        val (type, _) = getItem(position)
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (type, model) = getItem(position)
        // A type without a delegate is skipped silently here, whereas creation throws.
        delegatesByType[type]?.bindViewHolder(holder, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the enum ordinal, so a view type of 2 maps back to the third declared
        // constant.
        val type = DiscoverItemType.values()[viewType]
        return delegatesByType[type]?.createViewHolder(parent)
            ?: throw IndexOutOfBoundsException("No contract found for type: $viewType")
    }

    fun submitItems(listData: List<Pair<DiscoverItemType, Any?>>) {
        submitList(listData)
    }

    // Maps over currentList, so only items already submitted are affected; the width becomes the
    // plus item's model and is passed to its delegate on bind.
    fun setPlusViewWidth(@StyleRes width: Int) {
        submitList(
            currentList.map { pair ->
                when (pair.first) {
                    DiscoverItemType.PLUS_VIEW -> pair.copy(second = width)
                    else -> pair
                }
            }
        )
    }
}

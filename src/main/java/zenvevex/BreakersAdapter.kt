/*
 * Shows DealBreakerItem entries in a RecyclerView, letting ListAdapter diff each submitted list
 * with the callback below.
 */
package zenvevex

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import gartevex.DealBreakerItem
import net.jalvivia.android.common.profile.deal.breakers.DealBreakerViewHolder

class BreakersAdapter : ListAdapter<DealBreakerItem, DealBreakerViewHolder>(
    object : DiffUtil.ItemCallback<DealBreakerItem>() {
        // Items are the same if their id is the same.
        override fun areItemsTheSame(
            oldItem: DealBreakerItem,
            newItem: DealBreakerItem
        ) = oldItem.resId == newItem.resId

        /**
         * Relies on DealBreakerItem's equals; a same-resId pair that compares unequal is rebound
         * in place rather than removed and re-added.
         */
        override fun areContentsTheSame(oldItem: DealBreakerItem, newItem: DealBreakerItem) =
            oldItem == newItem
    }
) {

    override fun onBindViewHolder(holder: DealBreakerViewHolder, position: Int) =
        holder.bind(getItem(position))

    // viewType is ignored, so every row gets the same holder type, built from the parent.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DealBreakerViewHolder(parent)
}

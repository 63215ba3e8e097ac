/*
 * Binds a section header title through view binding, giving the first header in the list its own
 * top padding dimension and every other header the regular one.
 */
package app.search.criteria

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.filters.SearchCriteriaItem as SearchCriteriaItemViewData
import app.ui.databinding.ItemCriteriaHeaderBinding

internal class HeaderViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_criteria_header, parent, false)
    ) {

    val binding =
        ItemCriteriaHeaderBinding.bind(itemView)

    fun bind(item: SearchCriteriaItemViewData.SearchCriteriaHeaderViewData, isFirst: Boolean) {
        val padding = if (isFirst)
            binding.root.resources.getDimensionPixelSize(R.dimen.criteria_header_padding_first)
        else
            binding.root.resources.getDimensionPixelSize(R.dimen.criteria_header_padding)

        binding.title.apply {
            // Padding is set on every bind because a recycled holder can move between the first
            // position and later ones; the left, right and bottom padding stay as they were.
            setPadding(paddingLeft, padding, paddingRight, paddingBottom)
            text = item.title
        }
    }
}

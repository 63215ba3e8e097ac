/*
 * Shows criteria rows and section headers from one mixed list of SearchCriteriaItem entries.
 * getItemViewType picks a view type from each entry's subclass, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the item back to that subclass. Clicks on criteria
 * rows go to the listener with the row's key, blocked flag and current selection, while header
 * rows get no click handler. Both diff callbacks compare with equals, so any changed field makes
 * DiffUtil treat a row as removed and inserted rather than updated.
 */
package app.search.criteria

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search.filters.SearchCriteriaItem as SearchCriteriaItemViewData
import memberfilter.MemberFilters

internal class CriteriaAdapter :
    ListAdapter<SearchCriteriaItemViewData, RecyclerView.ViewHolder>(object :
        DiffUtil.ItemCallback<SearchCriteriaItemViewData>() {
        override fun areItemsTheSame(
            oldItem: SearchCriteriaItemViewData,
            newItem: SearchCriteriaItemViewData
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SearchCriteriaItemViewData,
            newItem: SearchCriteriaItemViewData
        ) = oldItem == newItem
    }) {
    companion object {
        const val VIEW_TYPE_CRITERIA = 0
        const val VIEW_TYPE_HEADER = 1
    }

    // Read when a click happens, not when a row is bound, so it can be set or replaced after
    // binding; while it is null, clicks do nothing.
    var listener: ((
        key: String,
        isBlocked: Boolean,
        selected: MemberFilters.Criterion?
    ) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder) {
            is CriteriaViewHolder -> {
                val item = getItem(pos) as SearchCriteriaItemViewData.SearchCriteriaViewData
                holder.bind(item)
                // A new listener is set on every bind because holders are recycled across
                // positions and must report the item now shown.
                holder.itemView.setOnClickListener(handleItemClick(item))
            }
            is HeaderViewHolder -> {
                val item = run {
                    getItem(pos) as SearchCriteriaItemViewData.SearchCriteriaHeaderViewData
                }
                // pos == 0 marks a header at the very top of the list, which HeaderViewHolder
                // gives a different top padding.
                holder.bind(item, pos == 0)
            }
            else -> throw RuntimeException("unsupported item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = when (type) {
        VIEW_TYPE_CRITERIA -> CriteriaViewHolder(parent)
        VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
        else -> throw RuntimeException("unsupported item type")
    }

    // As an expression with no else branch, this when must be exhaustive, so SearchCriteriaItem is
    // sealed with these two subclasses; a new subclass needs a view type here and a case in
    // onCreateViewHolder.
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is SearchCriteriaItemViewData.SearchCriteriaViewData -> VIEW_TYPE_CRITERIA
        is SearchCriteriaItemViewData.SearchCriteriaHeaderViewData -> VIEW_TYPE_HEADER
    }

    private fun handleItemClick(
        item: SearchCriteriaItemViewData.SearchCriteriaViewData
    ) = View.OnClickListener {
        listener?.run {
            invoke(item.key, item.isBlocked, item.selected)
        }
    }
}

/*
 * Shows gender options as chips in a RecyclerView, matching items by key and comparing whole data
 * objects to detect content changes. Only unchecked chips get a click listener. A click reports
 * the tapped item and the adapter's current list through onItemClick, and the caller builds and
 * submits the next list.
 */
package genderchange2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class GenderChangeAdapter : ListAdapter<GenderChangeViewData, GenderChipViewHolder>(
    object : DiffUtil.ItemCallback<GenderChangeViewData>() {
        override fun areItemsTheSame(oldItem: GenderChangeViewData, newItem: GenderChangeViewData): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: GenderChangeViewData, newItem: GenderChangeViewData): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Until this is set, clicks on unchecked chips do nothing.
    var onItemClick: ((GenderChangeViewData, List<GenderChangeViewData>) -> Unit)? = null

    override fun onBindViewHolder(holder: GenderChipViewHolder, position: Int) {
        val item = getItem(position)
        // An already checked chip cannot be clicked again
        if (item.isChecked) {
            // The listener is cleared because a recycled holder may still carry one from an
            // unchecked item it showed before.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        } else {
            holder.itemView.setOnClickListener {
                handleItemClick(item, it)
            }
            holder.itemView.isClickable = true
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenderChipViewHolder = GenderChipViewHolder(parent)

    private fun handleItemClick(item: GenderChangeViewData, view: View) {
        onItemClick?.invoke(item, currentList)
    }

}

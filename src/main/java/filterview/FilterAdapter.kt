/*
 * Shows filter items as switch rows, diffing submitted lists by item key. The two listeners are
 * handed to each holder at bind time, and a recycled holder drops its switch callback.
 */
package filterview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import contact.filter.ContactFilterItem

class FilterAdapter : ListAdapter<ContactFilterItem, FilterViewHolder>(object : DiffUtil.ItemCallback<ContactFilterItem>() {
    override fun areContentsTheSame(oldItem: ContactFilterItem, newItem: ContactFilterItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ContactFilterItem, newItem: ContactFilterItem): Boolean {
        // Same key means the same row, so a changed item with an old key is rebound in place, not
        // removed and reinserted.
        return oldItem.key == newItem.key
    }

}) {
    var switchChangedListener: ((String, Boolean) -> Unit)? = null
    var itemClickListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Listeners are read per bind, so setting them later only reaches rows bound afterwards.
        holder.bind(getItem(position), switchChangedListener, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(parent)
    }

    override fun onViewRecycled(holder: FilterViewHolder) {
        // Stops a recycled view from reporting switch changes for the item it showed before.
        holder.unbind()
    }
}

/*
 * Shows a list of PastEventViewData in a RecyclerView. Each row inflates item_past_event into a
 * PastEventViewHolder that shares the adapter's click callback. When a new list is submitted,
 * ListAdapter uses the nested diff callback to work out the changes. Rows are matched by id and
 * rebound when the old and new items are not equal by ==.
 */
package zalviza.list.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.events2.PastEventViewData
import extensions.layoutInflater
import eventlist.R

internal class PastEventAdapter(private val onClick: (PastEventViewData) -> Unit)
    : ListAdapter<PastEventViewData, PastEventViewHolder>(
        PastEventAdapter.PastEventDiffCallback.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: PastEventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastEventViewHolder {
        val itemView =
            parent.layoutInflater.inflate(R.layout.item_past_event, parent, false)

        return PastEventViewHolder(
                itemView,
                onClick
        )
    }

    private class PastEventDiffCallback : DiffUtil.ItemCallback<PastEventViewData>() {

        /**
         * A matching id marks the same row, so an edited event keeps its position and is rebound
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: PastEventViewData, newItem: PastEventViewData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PastEventViewData, newItem: PastEventViewData): Boolean {
            return oldItem == newItem
        }

        companion object {
            /**
             * One stateless instance is handed to the ListAdapter constructor.
             */
            val DIFF_CALLBACK = PastEventDiffCallback()
        }
    }
}

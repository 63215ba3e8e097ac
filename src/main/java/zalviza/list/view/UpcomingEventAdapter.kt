/*
 * Shows a list of UpcomingViewData in a RecyclerView. Each row inflates item_upcoming_event into
 * an UpcomingEventViewHolder that gets the click callback and is filled through bindEvent. On each
 * new list, ListAdapter uses the nested diff callback to find the changes. Items are matched by id
 * and rebound when the old and new values are not equal by ==.
 */
package zalviza.list.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.events2.UpcomingViewData
import extensions.layoutInflater
import eventlist.R

internal class UpcomingEventAdapter(
        private val onClick: (UpcomingViewData) -> Unit
) : ListAdapter<UpcomingViewData, UpcomingEventViewHolder>(
        UpcomingEventAdapter.UpcomingEventDiffCallback.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: UpcomingEventViewHolder, position: Int) {
        holder.bindEvent(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingEventViewHolder {
        val itemView =
                parent.layoutInflater.inflate(R.layout.item_upcoming_event, parent, false)

        return UpcomingEventViewHolder(itemView, onClick)
    }

    private class UpcomingEventDiffCallback : DiffUtil.ItemCallback<UpcomingViewData>() {

        /**
         * A shared id keeps the row's identity, so edits rebind it in place.
         */
        override fun areItemsTheSame(oldItem: UpcomingViewData, newItem: UpcomingViewData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UpcomingViewData, newItem: UpcomingViewData): Boolean {
            return oldItem == newItem
        }

        companion object {
            /**
             * A single stateless instance is handed to the ListAdapter constructor.
             */
            val DIFF_CALLBACK = UpcomingEventDiffCallback()
        }
    }
}

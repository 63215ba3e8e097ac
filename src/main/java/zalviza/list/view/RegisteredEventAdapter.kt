/*
 * Shows a list of RegisteredEventViewData in a RecyclerView. Each row inflates
 * item_registered_event into a RegisteredEventViewHolder that shares the adapter's click callback.
 * When a new list is submitted, ListAdapter runs the nested diff callback to find the changes.
 * Items are matched by id and rebound when the old and new values differ by ==.
 */
package zalviza.list.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.events2.RegisteredEventViewData
import extensions.layoutInflater
import eventlist.R

internal class RegisteredEventAdapter(private val onClick: (RegisteredEventViewData) -> Unit)
    : ListAdapter<RegisteredEventViewData, RegisteredEventViewHolder>(
        RegisteredEventDiffCallback.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: RegisteredEventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegisteredEventViewHolder {
        val itemView =
                parent.layoutInflater.inflate(R.layout.item_registered_event, parent, false)

        return RegisteredEventViewHolder(
                itemView,
                onClick
        )
    }

    private class RegisteredEventDiffCallback : DiffUtil.ItemCallback<RegisteredEventViewData>() {

        /**
         * The same id means the same row, so changed content leads to a rebind in place instead of
         * a remove and insert.
         */
        override fun areItemsTheSame(oldItem: RegisteredEventViewData, newItem: RegisteredEventViewData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RegisteredEventViewData, newItem: RegisteredEventViewData): Boolean {
            return oldItem == newItem
        }

        companion object {
            /**
             * One stateless instance is passed to the ListAdapter constructor.
             */
            val DIFF_CALLBACK = RegisteredEventDiffCallback()
        }
    }
}

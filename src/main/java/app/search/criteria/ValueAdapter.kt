/*
 * Shows a list of (id, label) pairs, each bound to a ValueViewHolder.
 */
package app.search.criteria

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal class ValueAdapter :
    ListAdapter<Pair<Int, String>, ValueViewHolder>(object :
        DiffUtil.ItemCallback<Pair<Int, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Int, String>,
            newItem: Pair<Int, String>
        ) = oldItem == newItem

        /**
         * areItemsTheSame already requires both fields to be equal, so this check on first is
         * always true for matched items; a changed label counts as a different item.
         */
        override fun areContentsTheSame(
            oldItem: Pair<Int, String>,
            newItem: Pair<Int, String>
        ) = oldItem.first == newItem.first
    }) {
    override fun onBindViewHolder(holder: ValueViewHolder, pos: Int) {
        val item = getItem(pos)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = ValueViewHolder(parent)
}

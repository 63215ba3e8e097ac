/*
 * Holds one value row whose inflated root must be a TextView, since bind casts itemView to it and
 * shows the pair's string.
 */
package app.search.criteria

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class ValueViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_criteria_value, parent, false)
    ) {

    fun bind(item: Pair<Int, String>) = (itemView as TextView).run {
        text = item.second
    }
}

/*
 * Shows a header string in a row whose inflated layout root must be a TextView, because bind casts
 * itemView directly and would throw a ClassCastException otherwise.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.R

class TextHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.k6, parent, false)) {
    fun bind(text: String) {
        (itemView as TextView).text = text
    }
}

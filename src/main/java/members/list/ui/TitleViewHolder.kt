/*
 * Holds the title row and sets the memberListTitle text on every bind.
 */
package members.list.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import members.list.R

internal class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindTitle(title: String) {
        itemView.findViewById<TextView>(R.id.memberListTitle).also { it.text = title }
    }
}

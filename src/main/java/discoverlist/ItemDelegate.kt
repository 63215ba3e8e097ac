/*
 * Contract for one row type: create its view holder, then bind an item into it.
 */
package discoverlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate {
  fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
  fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?)
}

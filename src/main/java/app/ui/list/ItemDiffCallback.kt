/*
 * Diffs MemberViewData lists for ListAdapter: two entries are the same item only when they are
 * equal as a whole, and their contents count as unchanged when their aboId values match.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import galbeza.view.MemberViewData

class ItemDiffCallback : DiffUtil.ItemCallback<MemberViewData>() {

  override fun areItemsTheSame(oldItem: MemberViewData, newItem: MemberViewData): Boolean {
    return oldItem == newItem
  }

  override fun areContentsTheSame(oldItem: MemberViewData, newItem: MemberViewData): Boolean {
    return oldItem.aboId == newItem.aboId
  }

}

/*
 * Lets DiffUtil match rows by member id and redraw a row only when equals on the item reports a
 * change.
 */
package members.list.ui

import androidx.recyclerview.widget.DiffUtil
import app.member.list.SimpleMemberViewData

internal class MemberDiffCallback : DiffUtil.ItemCallback<SimpleMemberViewData>() {

  override fun areItemsTheSame(oldItem: SimpleMemberViewData, newItem: SimpleMemberViewData): Boolean =
    oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: SimpleMemberViewData, newItem: SimpleMemberViewData): Boolean =
    oldItem == newItem

}

/*
 * Tells the list differ which invitation rows are the same item and whether a matched row must be
 * redrawn.
 */
package invitations.ui

import androidx.recyclerview.widget.DiffUtil
import app.invitations.InvitationViewData

class InvitationsDiffCallback : DiffUtil.ItemCallback<InvitationViewData>()
{
    /**
     * Identity rests on aboId alone, so an edited invitation keeps its row.
     */
    override fun areItemsTheSame(oldItem: InvitationViewData, newItem: InvitationViewData): Boolean = oldItem.aboId == newItem.aboId
    override fun areContentsTheSame(oldItem: InvitationViewData, newItem: InvitationViewData): Boolean =
        oldItem == newItem
}

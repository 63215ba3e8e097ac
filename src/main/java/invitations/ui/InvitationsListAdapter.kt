/*
 * Binds invitation items to rows inflated from item_invitation and passes the listener down so a
 * tapped row can report its thread id. Items are diffed with InvitationsDiffCallback.
 */
package invitations.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.invitations.InvitationViewData
import interactions.R
import n9.a2_2
import remoteconfig.RemoteConfigProvider

class InvitationsListAdapter(
    val remoteConfig  : RemoteConfigProvider,
    val invitationReceivedListener: InvitationReceivedListener
) :
	a2_2<InvitationViewData, InvitationsViewHolder>(InvitationsDiffCallback())
{
	override fun onBindViewHolder(holder: InvitationsViewHolder, position: Int)
	{
		// Rows without an item are hidden; rows with one are shown again after recycling
		(T(position))
            ?.let {
                holder.itemView.isVisible = true
                // The listener is handed over at each bind instead of being stored in the holder.
                holder.bind(it, invitationReceivedListener)
            } ?: run { holder.itemView.isVisible = false }
	}

	/**
	 * The row is inflated without attaching it to the parent, because RecyclerView attaches it
	 * itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationsViewHolder =
		LayoutInflater
            .from(parent.context)
			.inflate(R.layout.item_invitation, parent, false)
            .let{ InvitationsViewHolder(it) }
}

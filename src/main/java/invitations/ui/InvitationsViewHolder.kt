/*
 * Fills one invitation row from an InvitationViewData: nickname, online marker, picture, message
 * and badges. Without hasRight, the plain title and message give way to blurred versions. Tapping
 * the row reports the thread id to the listener.
 */
package invitations.ui

import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.invitations.InvitationViewData
import blurred.text.SpannableBlurredText
import coil.load
import databinding.ItemInvitationBinding
import interactions.R

class InvitationsViewHolder(view: View) : RecyclerView.ViewHolder(view)
{
	val binding = ItemInvitationBinding.bind(itemView)

	fun bind(
		item: InvitationViewData,
        invitationReceivedListener: InvitationReceivedListener
	)
	{
		binding.simpleMemberTitle.text = item.nickname
		// isInvisible keeps the title's layout space while the blurred title shows in its place.
		binding.simpleMemberTitle.isInvisible = !item.hasRight
		binding.titleBlurred.isVisible = !item.hasRight
		// Passing 0 clears the end drawable, so a recycled row loses a stale online dot.
		binding.simpleMemberTitle.setCompoundDrawablesWithIntrinsicBounds(
			0, 0, if (item.isOnline)
				R.drawable.ic_baseline_circle_7
			else 0, 0)

        with(itemView.findViewById<ImageView>(R.id.simpleMemberImageView)) {
            load(item.picture) {
                placeholder(item.placeholder)
            }
        }
		// This replaces the previous click listener, so a recycled row reports only its current
		// item's thread.
		itemView.setOnClickListener {
            invitationReceivedListener.onInvitationReceived(item.threadId)
		}
        binding.simpleMemberInvitationMessage.root.isVisible = true

        with(binding.simpleMemberInvitationMessage.messageText) {
            text = when (item.hasRight) {
                true -> item.message
                false -> SpannableBlurredText(16).blur(item.message)
            }
        }

        binding.profilePremium.isVisible = item.isPremium
        binding.simpleMemberInvitationMessage.galbezaIcon.isVisible =
            item.isGalbeZa
        binding.profileVerified.isVisible = item.isVerified
        itemView.findViewById<View>(R.id.isNewMember).isVisible = item.isNew
	}

}

/*
 * Binds one participant card: avatar, username, local-user label and answered label.
 * bindHasAnswered can also be called alone for payload updates.
 */
package qcm

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.views.ItemCardBinding
import coil.load

class QcmParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemCardBinding.bind(itemView)

    fun bind(viewData: QcmParticipantViewData) {
        binding.root.isVisible = true
        // The placeholder image is shown both while loading and when loading fails.
        binding.avatar.load(viewData.participantInfo.blurredPicture) {
            placeholder(viewData.participantInfo.placeholder)
            error(viewData.participantInfo.placeholder)
        }
        binding.subtitleText.text = viewData.participantInfo.username
        binding.memberMeLabel.isVisible = viewData.participantInfo.isLocal
        bindHasAnswered(viewData.showHasAnswered)
    }

    fun bindHasAnswered(showHasAnswered: Boolean) {
        // isInvisible keeps the label's space, so toggling it does not shift the card layout.
        binding.hasAnsweredTextView.isInvisible = !showHasAnswered
    }
}

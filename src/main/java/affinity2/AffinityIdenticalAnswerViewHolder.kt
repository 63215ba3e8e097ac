/*
 * Displays one affinity answer where both members gave the same answer, with two avatars side by
 * side, the question, and the single shared answer.
 */
package affinity2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import affinity.R
import app.ui.binding7.AvatarHeaderBinding

import coil.load

import app.affinity.answers.AffinityAnswerViewData

internal class AffinityIdenticalAnswerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_affinity_identical_answer,
        parent,
        false
    )
) {
    private val binding = AvatarHeaderBinding.bind(itemView)

    /**
     * Unlike the different-answer row, only one answer text is set here, because the data carries
     * one answer for both members.
     */
    fun bind(data: AffinityAnswerViewData.AffinityAnswerIdentical) {
        // Each avatar shows its own fallback while loading and again if loading fails.
        binding.avatarSection.secondAvatarImage.load(data.otherPicture) {
            placeholder(data.otherPictureFallback)
            error(data.otherPictureFallback)
        }
        binding.avatarSection.avatarImage.load(data.mePicture) {
            placeholder(data.mePictureFallback)
            error(data.mePictureFallback)
        }
        binding.nameText.setText(data.question)
        binding.avatarSection.nameText.setText(data.answer)
    }
}

package affinity2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import affinity.R
import app.ui.binding7.AvatarHeaderBinding

import coil.load

import affinity.viewdata.AffinityAnswerViewData

internal class AffinityIdenticalAnswerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_affinity_identical_answer,
        parent,
        false
    )
) {
    private val binding = AvatarHeaderBinding.bind(itemView)

    /**
     * The same placeholder serves as error image, so a failed load looks like one still in
     * progress. Both avatars share one answer text because the answers match.
     */
    fun bind(data: AffinityAnswerViewData.IdenticalAnswer) {
        binding.avatarSection.identicalAnswerOtherImageView.load(data.otherImage) {
            placeholder(data.otherPlaceholder)
            error(data.otherPlaceholder)
        }
        binding.avatarSection.identicalAnswerMeImageView.load(data.myImage) {
            placeholder(data.myPlaceholder)
            error(data.myPlaceholder)
        }
        // Every field is rebound on each call, so a recycled view keeps nothing from a previous
        // item.
        binding.nameText.setText(data.title)
        binding.avatarSection.identicalAnswerTextView.setText(data.answer)
    }
}

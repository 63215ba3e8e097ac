/*
 * Displays one affinity answer where the two members answered differently: the holder inflates its
 * item view once, and bind refills it for each item with one row per member.
 */
package affinity2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import affinity.R
import app.ui.binding7.DualAvatarRowBinding

import coil.load

import app.affinity.answers.AffinityAnswerViewData

internal class AffinityDifferentAnswerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_affinity_different_answser,
        parent,
        false
    )
) {
    /**
     * Bound once per holder, so every later bind call reuses the views it has already looked up.
     */
    private val binding = DualAvatarRowBinding.bind(itemView)

    fun bind(data: AffinityAnswerViewData.AffinityAnswerDifferent) {
        // Each avatar uses its own fallback both as the placeholder while loading and as the image
        // shown if loading fails.
        binding.firstRow.avatarImage.load(data.mePicture) {
            placeholder(data.mePictureFallback)
            error(data.mePictureFallback)
        }
        binding.secondRow.avatarImage.load(data.otherPicture) {
            placeholder(data.otherPictureFallback)
            error(data.otherPictureFallback)
        }
        binding.titleText.setText(data.question)
        binding.firstRow.nameText.setText(data.meAnswer)
        binding.secondRow.nameText.setText(data.otherAnswer)
    }
}

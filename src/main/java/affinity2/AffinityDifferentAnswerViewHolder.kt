package affinity2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import affinity.R
import app.ui.binding7.DualAvatarRowBinding

import coil.load

import affinity.viewdata.AffinityAnswerViewData

/**
 * Inflated with attachToRoot false because RecyclerView attaches item views itself.
 */
internal class AffinityDifferentAnswerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_affinity_different_answser,
        parent,
        false
    )
) {
    private val binding = DualAvatarRowBinding.bind(itemView)

    /**
     * The same placeholder serves as error image, so a failed load looks like one still in
     * progress. Each row uses its own person's image and placeholder.
     */
    fun bind(data: AffinityAnswerViewData.DifferentAnswer) {
        binding.firstRow.identicalAnswerImageView.load(data.myImage) {
            placeholder(data.myPlaceholder)
            error(data.myPlaceholder)
        }
        binding.secondRow.identicalAnswerImageView.load(data.otherImage) {
            placeholder(data.otherPlaceholder)
            error(data.otherPlaceholder)
        }
        // The title and both answers are set on every bind, so a recycled view keeps no text from
        // a previous item.
        binding.titleText.setText(data.title)
        binding.firstRow.identicalAnswerTextView.setText(data.myAnswer)
        binding.secondRow.identicalAnswerTextView.setText(data.otherAnswer)
    }
}

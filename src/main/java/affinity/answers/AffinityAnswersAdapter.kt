/*
 * Shows answer rows in a RecyclerView, with one of two row layouts per item. getItemViewType maps
 * each item's subtype to a view-type constant, and onCreateViewHolder builds the holder for that
 * constant. onBindViewHolder then binds the item, cast to the subtype that holder expects.
 */
package affinity.answers

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import affinity2.AffinityDifferentAnswerViewHolder
import affinity2.AffinityIdenticalAnswerViewHolder
import app.affinity.answers.AffinityAnswerViewData

class AffinityAnswersAdapter : ListAdapter<AffinityAnswerViewData, RecyclerView.ViewHolder>(
    AffinityAnswerDiffCallback()
) {

    companion object {
        const val VIEW_TYPE_IDENTICAL = 0
        const val VIEW_TYPE_DIFFERENT = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created for its position's view type; a holder of
        // any other class is left unbound.
        when (holder) {
            is AffinityIdenticalAnswerViewHolder -> holder.bind(getItem(position) as AffinityAnswerViewData.AffinityAnswerIdentical)
            is AffinityDifferentAnswerViewHolder -> holder.bind(getItem(position) as AffinityAnswerViewData.AffinityAnswerDifferent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IDENTICAL -> AffinityIdenticalAnswerViewHolder(parent)
            VIEW_TYPE_DIFFERENT -> AffinityDifferentAnswerViewHolder(parent)
            else -> throw IllegalArgumentException("unknown type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these two subtypes must cover every
        // AffinityAnswerViewData.
        return when (getItem(position)) {
            is AffinityAnswerViewData.AffinityAnswerIdentical -> VIEW_TYPE_IDENTICAL
            is AffinityAnswerViewData.AffinityAnswerDifferent -> VIEW_TYPE_DIFFERENT
        }
    }
}

/*
 * Tells the list differ whether two answer items match; both checks use full equality, so any
 * changed field makes it a different item.
 */
package affinity.answers

import androidx.recyclerview.widget.DiffUtil
import app.affinity.answers.AffinityAnswerViewData

class AffinityAnswerDiffCallback: DiffUtil.ItemCallback<AffinityAnswerViewData>() {
    override fun areItemsTheSame(oldItem: AffinityAnswerViewData, newItem: AffinityAnswerViewData): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: AffinityAnswerViewData, newItem: AffinityAnswerViewData): Boolean = oldItem == newItem
}

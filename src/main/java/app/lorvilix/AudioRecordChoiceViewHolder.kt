/*
 * Renders one LorviLix choice as an answer row in its empty state, with the choice's title
 * resource as hint and a fixed audio icon, and forwards taps to a listener.
 */
package app.lorvilix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AnswerViewBinding
import app.resources.R2

class AudioRecordChoiceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val binding = AnswerViewBinding.bind(itemView)
    /**
     * Assigned by the adapter right after bind. The click lambdas read it only when tapped, so
     * that order works; while it is null, taps do nothing.
     */
    var listener: AudioRecordChoiceListener? = null

    fun bind(
        lorviLix: LorviLix
    ) {
        with(binding.secondAnswer) {
            setEmptyAnswerHint(itemView.context.getString(lorviLix.title))
            setEmptyAnswerIcon(R2.drawable.ic_audio_record_choice)
            showEmptyState()
            // The answer area and its action both report the same choice, so either tap leads to
            // the same result.
            setAnswerOnClickListener { listener?.onChoiceClick(lorviLix) }
            setActionOnClickListener { listener?.onChoiceClick(lorviLix) }
        }
    }
}

/*
 * Feeds LorviLix choices into a RecyclerView. It inflates one row layout per holder, binds each
 * item and attaches the single listener given to the constructor. Because LorviLix is a data
 * class, both diff checks compare title and value, so a changed value shows up as one row removed
 * and another inserted.
 */
package app.lorvilix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.resources.R2

class LorviLixAdapter(
    private val listener: AudioRecordChoiceListener
) : ListAdapter<LorviLix, AudioRecordChoiceViewHolder>(
    object : DiffUtil.ItemCallback<LorviLix>() {
        override fun areItemsTheSame(
            oldItem: LorviLix,
            newItem: LorviLix
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: LorviLix,
            newItem: LorviLix
        ): Boolean = oldItem == newItem
    }
) {

    override fun onBindViewHolder(holder: AudioRecordChoiceViewHolder, position: Int) {
        getItem(position).also {
            (holder).bind(it)
            // Set again on every bind because holders are recycled and may have been created for
            // another position.
            holder.listener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioRecordChoiceViewHolder {
        return AudioRecordChoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R2.LayoutId.item_audio_record_choice,
                    parent,
                    false
                )
        )
    }
}

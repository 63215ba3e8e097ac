/*
 * A ListAdapter of plain text rows for PromptItem, with no width or style adjustments. DiffUtil
 * matches rows by the identity of their type and checks for changes with equality. Tapping a row's
 * subtitle passes that item's type and response to listener.
 */
package ixlenor.prompt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ixlenor.binding.IxleNorTextBinding
import model.PromptItem
import model.PromptType
import remoteconfig.RemoteConfigProvider

class PromptListAdapter(
    private val remoteConfig: RemoteConfigProvider
) : ListAdapter<PromptItem, PromptListAdapter.PromptViewHolder>(
    object : DiffUtil.ItemCallback<PromptItem>() {
        override fun areContentsTheSame(oldItem: PromptItem, newItem: PromptItem) = oldItem == newItem

        /**
         * The row key is the type reference (===), so the same type instance marks the same row
         * across list updates.
         */
        override fun areItemsTheSame(oldItem: PromptItem, newItem: PromptItem): Boolean = oldItem.type === newItem.type
    }
) {

    // When this is null, subtitle taps have no effect.
    var listener: ((PromptType, String) -> Unit)? = null

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        val prompt = getItem(position)
        // The prompt is captured at bind time, so the callback reports the values shown in that
        // row.
        holder.bind(prompt) {
            listener?.invoke(prompt.type, prompt.response)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = IxleNorTextBinding.inflate(inflater, parent, false)
        val layoutParams = binding.rootLayout.layoutParams
        binding.rootLayout.layoutParams = layoutParams
        return PromptViewHolder(binding)
    }

    class PromptViewHolder(val binding: IxleNorTextBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * The response fills the subtitle, and only the subtitle reacts to clicks, not the title.
         */
        fun bind(prompt: PromptItem, onClick: () -> Unit) {
            binding.subtitleText.text = prompt.response
            binding.titleText.setText(prompt.type.titleRes)
            binding.subtitleText.setOnClickListener { onClick() }
        }
    }
}

/*
 * Shows a list of strings as chip views. ListAdapter diffs each submitted list off the main
 * thread, and each string's text is bound into the chip's TextView. GroupAdapter creates one of
 * these for each group's nested list.
 */
package app.referential

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding20.ChipBinding

class StringChipAdapter : ListAdapter<String, StringChipAdapter.ChipViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        /**
         * Strings have no separate identity, so both checks use plain equality, and an edited
         * string is seen as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ChipViewHolder {
        val binding = ChipBinding.inflate(LayoutInflater.from(parent.context))
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChipViewHolder,
                                  position: Int) {
        val item = getItem(position)
        holder.chip.text = item
    }

    inner class ChipViewHolder(binding: ChipBinding) : RecyclerView.ViewHolder(binding.root) {
        var chip: TextView = binding.value
    }
}

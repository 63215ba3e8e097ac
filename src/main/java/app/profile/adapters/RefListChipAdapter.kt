/*
 * Shows the value of one or more Options as closable chips, and reports close taps as removals to
 * the listener. The inner holder reads the adapter's listener at tap time.
 */
package app.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ChipConstraintBinding
import app.format.Option
import app.resources.R2

class RefListChipAdapter : ListAdapter<Option, RecyclerView.ViewHolder>(ChipRefListDiffCallback()) {

    /**
     * Read by ChipViewHolder only when a close is tapped, so setting it after binding still takes
     * effect.
     */
    private var listener: RefListListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever makes ChipViewHolder, so this check always passes.
        if (holder is ChipViewHolder) {
            val item = getItem(position)
            holder.bindChip(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the layout params of the XML root are not applied.
        val binding: ChipConstraintBinding = ChipConstraintBinding.inflate(LayoutInflater.from(parent.context))
        return ChipViewHolder(binding)
    }

    fun setListener(refListInterface: RefListListener) {
        listener = refListInterface
    }

    inner class ChipViewHolder(val binding: ChipConstraintBinding) : RecyclerView.ViewHolder(binding.root) {
        var textView: TextView = binding.chip

        private fun onRemoveClick(item: Option) {
            listener?.onItemRemoved(item)
        }

        fun bindChip(item: Option) {
            when (item) {
                is Option.SimpleOption -> textView.text = item.values[item.selectedValue.value]
                is Option.MultiOption -> textView.text = item.values[item.currentValue.value]
                is Option.RangeOption -> {
                    // Key "age" uses the age template and any other key uses the base template.
                    // Both get the labels for the min and max selected keys.
                    textView.text =
                        String.format(
                            binding.root.resources.getString(
                                if (item.key == "age") R2.string.ans_age else R2.string.ans_base
                            ),
                            item.values[item.selectedValues?.min],
                            item.values[item.selectedValues?.max])
                }
            }
            // Rebound on each bind, so the chip removes the Option it now shows.
            binding.chip.setOnCloseIconClickListener {
                onRemoveClick(item)
            }
        }
    }
}

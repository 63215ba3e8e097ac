/*
 * Binds one defined deal-breaker Option into a closable chip that shows its chosen value text and
 * icon. A close-icon tap is reported to the optional DealBreakerListener as a removal.
 */
package app.profile.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ChipBinding
import app.format.Option

class DealBreakerDefinedViewHolder(view: View, private val dealBreakerListener: DealBreakerListener?) :
    RecyclerView.ViewHolder(view) {

    private val binding = ChipBinding.bind(itemView)

    private fun onRemoveClick(refList: Option) {
        dealBreakerListener?.onItemRemoved(refList)
    }

    fun bindDealBreaker(refList: Option) {
        when (refList) {
            is Option.SimpleOption -> {
                binding.secondaryChip.text = refList.values[refList.selectedValue.value]
            }
            is Option.MultiOption -> {
                val values = refList.values
                val currentValues = refList.selectedValues.values
                // Keeps the labels whose keys are selected, in the map's own order: values {a=Red,
                // b=Blue, c=Green} with selection [c, a] shows "Red, Green".
                val displayValues = values.filterKeys { currentValues.contains(it) }.values
                binding.secondaryChip.text = displayValues.joinToString(", ")
            }
            else -> {}
        }
        refList.iconId?.let {
            binding.secondaryChip.setChipIconResource(it)
        }
        // The handler is set again on each bind, so a recycled holder removes the Option it now
        // shows.
        binding.secondaryChip.setOnCloseIconClickListener {
            onRemoveClick(refList)
        }
    }
}

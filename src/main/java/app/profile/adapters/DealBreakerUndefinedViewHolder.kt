/*
 * Binds an undefined deal-breaker Option into a chip that shows its title and icon, and reports
 * taps to the optional listener.
 */
package app.profile.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ChipBinding2
import app.format.Option

class DealBreakerUndefinedViewHolder(view: View, private val dealBreakerListener: DealBreakerListener?) :
    RecyclerView.ViewHolder(view) {

    private val binding = ChipBinding2.bind(itemView)

    private fun onItemClick(refList: Option) {
        dealBreakerListener?.onItemClicked(refList)
    }

    fun bindUndefined(refList: Option) {
        binding.chipEnd.text = refList.title
        refList.iconId?.let {
            binding.chipEnd.setChipIconResource(it)
        }
        // The handler is rebound on each bind, so the tap always reports this row's current
        // Option.
        binding.chipEnd.setOnClickListener {
            onItemClick(refList)
        }
    }
}

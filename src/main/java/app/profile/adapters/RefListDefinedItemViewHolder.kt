/*
 * Binds an Option's title into a chip and reports taps, with that Option, to the optional
 * listener.
 */
package app.profile.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ChipBinding2
import app.format.Option

class RefListDefinedItemViewHolder(view: View, private val listener: RefListDefinedListener?) :
    RecyclerView.ViewHolder(view) {

    private val binding = ChipBinding2.bind(itemView)

    private fun onItemClick(refList: Option) {
        listener?.onItemClicked(refList)
    }

    fun bindRefList(refList: Option) {
        binding.chipEnd.text = refList.title
        // Rebound on each bind, so a recycled chip reports its new Option.
        binding.chipEnd.setOnClickListener {
            onItemClick(refList)
        }
    }
}

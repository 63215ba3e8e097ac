/*
 * Fills one thematic announce row: the binding is created once per holder, and each bind writes
 * the state's title and value into the two subheads.
 */
package ui.thematic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.ThematicAnnounceBinding
import priravan.PriraVanViewState

class PriraVanViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val binding = ThematicAnnounceBinding.bind(itemView)

    fun bind(priraVan: PriraVanViewState) {
        with(binding) {
            subheadStrong.text = priraVan.title
            subhead.text = priraVan.value
        }
    }
}

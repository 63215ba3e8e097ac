/*
 * Shows a list of PriraVanViewState items in a RecyclerView, inflating one thematic_announce_item
 * row per position and handing that position's state to the holder to fill.
 */
package ui.thematic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import thematic.R
import priravan.PriraVanViewState

class PriraVanAdapter : RecyclerView.Adapter<PriraVanViewHolder>() {

    private var items: List<PriraVanViewState> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriraVanViewHolder =
        PriraVanViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.thematic_announce_item, parent, false)
        )

    override fun onBindViewHolder(holder: PriraVanViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and refreshes every row, since no per-item differences are computed.
     */
    fun setItems(thematicAnnounces: List<PriraVanViewState>) {
        items = thematicAnnounces
        notifyDataSetChanged()
    }
}

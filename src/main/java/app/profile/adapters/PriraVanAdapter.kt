/*
 * Shows PriraVanViewState rows as answer cards and passes taps to PriraVanListener by position.
 * Rows are read from its own thematicAnnounces list, which setThematicAnnounces replaces as a
 * whole, and not from a list given to submitList.
 */
package app.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.format.PriraVanViewState
import app.resources.R2

class PriraVanAdapter(
    private var thematicAnnounces: List<PriraVanViewState>,
    private val listener: PriraVanListener
) :
    ListAdapter<PriraVanViewState, PriraVanViewHolder>(PriraVanDiffCallback()) {

    fun setThematicAnnounces(thematicAnnounces: List<PriraVanViewState>) {
        this.thematicAnnounces = thematicAnnounces
        // The whole list may differ, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PriraVanViewHolder, position: Int) {
        val priraVan = thematicAnnounces[position]
        holder.bindPriraVan(priraVan)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriraVanViewHolder =
        PriraVanViewHolder(
            LayoutInflater.from(parent.context).inflate(R2.LayoutId.priraVan, parent, false),
            listener
        )

    override fun getItemCount(): Int = thematicAnnounces.size
}

/*
 * Shows place results in a RecyclerView. The ListAdapter diffs each submitted list, inflates
 * place_itemview rows held by PlaceViewHolder, and reports a tap on a row to the listener with
 * that row's item.
 */
package placelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import searchplace.R
import searchplace2.PlaceViewData

class PlaceAdapter(
    private val listener: (PlaceViewData) -> Unit
) : ListAdapter<PlaceViewData, PlaceViewHolder>(object : DiffUtil.ItemCallback<PlaceViewData>() {
    /**
     * Items match by providerPlaceId, so a changed name under the same id rebinds the existing row
     * instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: PlaceViewData, newItem: PlaceViewData) =
        oldItem.providerPlaceId == newItem.providerPlaceId
    override fun areContentsTheSame(oldItem: PlaceViewData, newItem: PlaceViewData) = oldItem == newItem
}) {

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener { listener(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaceViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.place_itemview,
            parent,
            false
        )
    )
}

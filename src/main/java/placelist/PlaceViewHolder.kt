/*
 * Binds one place row, putting the name in the headline view and the details in the title view,
 * with the binding created once per holder.
 */
package placelist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import placebinding.ItemPlaceBinding
import searchplace2.PlaceViewData

class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ItemPlaceBinding.bind(itemView)

    internal fun bind(place: PlaceViewData) {
        binding.headline.text = place.name
        binding.title.text = place.details
    }
}

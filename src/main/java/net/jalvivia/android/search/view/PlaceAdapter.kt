package net.jalvivia.android.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.jalvivia.android.search.presentation.Place

/**
 * The found cities, one two-line row each (city, country); a tap reports the place to [listener].
 */
class PlaceAdapter(
    private var places: List<Place>,
    private val listener: PlaceSelectionListener
) : RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder>() {

    interface PlaceSelectionListener {
        fun onPlaceSelected(place: Place)
    }

    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val city: TextView = view.findViewById(android.R.id.text1)
        val country: TextView = view.findViewById(android.R.id.text2)
    }

    fun setPlaces(places: List<Place>) {
        this.places = places
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaceViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = places[position]
        holder.city.text = place.city
        holder.country.text = place.country
        holder.itemView.setOnClickListener { listener.onPlaceSelected(place) }
    }

    override fun getItemCount() = places.size
}

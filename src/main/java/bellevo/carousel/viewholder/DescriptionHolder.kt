package bellevo.carousel.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bellevo.carousel.CarouselItem
import bellevo.carousel.R

class DescriptionHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.mutual_match_carousel_text, parent, false)
) {
    fun bind(item: CarouselItem.BelleVoCarouselDescription) {
        itemView.findViewById<TextView>(R.id.carousel_text_title).visibility = View.GONE
        itemView.findViewById<TextView>(R.id.carousel_text_body).text = item.description
    }
}

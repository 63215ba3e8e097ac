package bellevo.carousel.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bellevo.carousel.CarouselItem
import bellevo.carousel.R
import coil.load

class AccessProfileHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.mutual_match_carousel_access_profile, parent, false)
) {
    fun bind(item: CarouselItem.BelleVoCarouselAccessProfile, onProfileDisplay: (String) -> Unit) {
        itemView.findViewById<ImageView>(R.id.carousel_access_picture).load(item.picture) {
            placeholder(item.pictureFallback)
            error(item.pictureFallback)
        }
        itemView.setOnClickListener { onProfileDisplay(item.aboId) }
        itemView.findViewById<View>(R.id.carousel_access_button)
            .setOnClickListener { onProfileDisplay(item.aboId) }
    }
}

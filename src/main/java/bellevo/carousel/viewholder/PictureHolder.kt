package bellevo.carousel.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bellevo.carousel.CarouselItem
import bellevo.carousel.R
import coil.load

class PictureHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.mutual_match_carousel_picture, parent, false)
) {
    private val picture: ImageView = itemView.findViewById(R.id.carousel_picture)

    fun bind(item: CarouselItem.BelleVoCarouselPicture) {
        picture.load(item.picture) {
            placeholder(item.pictureFallback)
            error(item.pictureFallback)
        }
    }
}

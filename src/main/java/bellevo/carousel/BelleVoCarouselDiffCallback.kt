/*
 * Lets DiffUtil treat two carousel items as the same item, with unchanged contents, only when they
 * are equal.
 */
package bellevo.carousel

import androidx.recyclerview.widget.DiffUtil

class BelleVoCarouselDiffCallback : DiffUtil.ItemCallback<CarouselItem>() {

    override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem) =
        oldItem == newItem
}

/*
 * Compares carousel items by full equality for both identity and contents, so DiffUtil treats any
 * item with a changed field as removed and reinserted.
 */
package affinity3

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<AffinityCarouselViewData>() {

    override fun areContentsTheSame(oldItem: AffinityCarouselViewData, newItem: AffinityCarouselViewData) = oldItem == newItem

    override fun areItemsTheSame(oldItem: AffinityCarouselViewData, newItem: AffinityCarouselViewData) = oldItem == newItem
}

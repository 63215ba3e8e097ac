/*
 * Fills a summary card from one PastEventViewData, loading the image with Coil and sizing the card
 * with setYourEventCardDimensions.
 */
package zalviza.list.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.events2.PastEventViewData
import app.ui.binding5.SummaryCardBinding
import coil.load

internal class PastEventViewHolder(
    itemView:View,
    private val onClick: (PastEventViewData) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val binding = SummaryCardBinding.bind(itemView)
    fun bind(event:PastEventViewData) {
        // Replaced on each bind so a recycled holder reports the event it now shows.
        binding.cardView.setOnClickListener {
            onClick(event)
        }
        binding.icon.load(event.backgroundUrl)
        binding.title.text = event.day
        binding.subtitle.text = event.month
        binding.value.text = event.place
        binding.caption.text = event.title
        binding.cardView.setYourEventCardDimensions()
    }
}

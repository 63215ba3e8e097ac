/*
 * Binds one track into a recycled square list row, showing the cover image when the track has one
 * and an arrow otherwise, then filling in the title and artist. The click handler reads the stored
 * listener only when a click happens, so the listener can be set before or after bind.
 */
package spotify.search.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import contract.TrackItemContract
import app.binding2.SquareItemBinding
import viewdata.TrackViewData

class TrackViewHolder(
    private val trackView: View,
) : RecyclerView.ViewHolder(trackView) {

    private val binding: SquareItemBinding = SquareItemBinding.bind(itemView)
    /**
     * Stays null until setOnItemClickListener is called, and clicks before that do nothing.
     */
    private var trackListener: TrackItemContract.Listener? = null

    fun bind(trackViewData: TrackViewData) {
        when {
            trackViewData.hasCover() -> {
                binding.image.visibility = View.VISIBLE
                binding.arrow.visibility = View.INVISIBLE
                binding.image.load(trackViewData.coverUrl)
            }
            else -> {
                binding.image.visibility = View.INVISIBLE
                binding.arrow.visibility = View.VISIBLE
            }
        }
        binding.title.text = trackViewData.name
        binding.text.text = trackViewData.artist
        // Each bind replaces the earlier handler, so a recycled holder reports only the track it
        // last bound.
        binding.layout.setOnClickListener {
            trackListener?.onTrackClick(trackViewData)
        }
    }

    fun setOnItemClickListener(onItemClickListener: TrackItemContract.Listener) {
        trackListener = onItemClickListener
    }
}

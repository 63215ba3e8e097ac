/*
 * Binds one upcoming event to a reused profile card layout in a RecyclerView. bindEvent sets the
 * click callback, tints, background image and texts. applyTintColors spreads the accent colors
 * over the text views and chips. Because holders are recycled, each bind overwrites every view
 * state it touches.
 */
package zalviza.list.view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.events2.UpcomingViewData
import app.ui.binding5.ProfileCardBinding
import coil.Coil
import coil.request.ImageRequest

class UpcomingEventViewHolder(
    itemView: View,
    private val onClick: (UpcomingViewData) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    companion object {

        /**
         * Zero saturation turns the image gray, and one filter object is shared by all holders.
         */
        private val GRAYSCALE_FILTER: ColorMatrixColorFilter =
            ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0f) }
            )
    }

    private val binding: ProfileCardBinding = ProfileCardBinding.bind(itemView)

    /**
     * This runs once per holder, because the flag stays set across rebinds.
     */
    init {
        // the price before discount is shown struck through
        binding.bio.paintFlags = binding.bio.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bindEvent(event: UpcomingViewData) {
        val context = itemView.context

        // The listener is replaced on each bind, so a recycled holder reports its current event.
        binding.card.setOnClickListener { onClick(event) }

        applyTintColors(event.accentColorRes, event.accentLightColorRes)

        binding.card.clipToOutline = false
        binding.photo.apply {
            Coil.imageLoader(this.context).enqueue(
                ImageRequest.Builder(this.context)
                    .data(event.backgroundUrl)
                    .target(this)
                    .build()
            )
            colorFilter = if (event.isBackgroundGrayscale) {
                GRAYSCALE_FILTER
            } else {
                // The filter is cleared on purpose, so a recycled holder does not keep an earlier
                // item's gray filter.
                null
            }
        }

        // The card's views are reused for event fields: name shows the day and age shows the
        // month.
        binding.name.text = event.day
        binding.age.text = event.month
        binding.location.text = event.place

        binding.footer.text = event.title
        binding.footer.setTextColor(ContextCompat.getColor(context, event.titleColorRes))
        binding.status.text = event.remainingPlaces
        binding.tagline.text = event.price
        binding.bio.text = event.priceBeforeDiscount

        // The chip is hidden when it has no text, and its text is still assigned, even when null.
        binding.chip.isVisible = event.chip != null
        binding.chip.text = event.chip

        binding.badge.isVisible = event.displayChipPartner
    }

    private fun applyTintColors(@ColorRes accentColorRes: Int, @ColorRes accentLightColorRes: Int) {
        // The accent is resolved once to a color int for the text views, while chip backgrounds
        // take the light color by resource id.
        val accentColor = ContextCompat.getColor(itemView.context, accentColorRes)
        binding.location.setTextColor(accentColor)
        binding.status.setTextColor(accentColor)
        binding.tagline.setTextColor(accentColor)
        binding.chip.setChipBackgroundColorResource(accentLightColorRes)
        binding.chip.setTextColor(accentColor)

        binding.badge.setChipBackgroundColorResource(accentLightColorRes)

        binding.badge.setTextColor(accentColor)

        binding.avatar.setColorFilter(accentColor)
    }

}

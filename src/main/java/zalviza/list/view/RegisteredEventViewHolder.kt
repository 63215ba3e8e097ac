/*
 * Binds one RegisteredEventViewData into a chip card. Coil loads the image, and a shared grayscale
 * filter is applied when isBackgroundGrayscale is set. The text fields get the day, month, place
 * and title. An optional chip is tinted with the event's accent colors.
 */
package zalviza.list.view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.events2.RegisteredEventViewData
import app.ui.binding5.ChipCardBinding
import coil.load

internal class RegisteredEventViewHolder(
        itemView: View,
        private val onClick: (RegisteredEventViewData) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ChipCardBinding.bind(itemView)

    fun bind(event: RegisteredEventViewData) {
        val context = itemView.context
        binding.cardView.setOnClickListener {
            onClick(event)
        }

        binding.icon.load(event.backgroundUrl)

        // Set to null otherwise, because a recycled holder may still carry the grayscale filter
        // from an earlier event.
        binding.icon.colorFilter = if (event.isBackgroundGrayscale) {
            GRAYSCALE_FILTER
        } else {
            null
        }

        binding.title.text = event.day
        binding.subtitle.text = event.month
        binding.value.text = event.place

        binding.caption.text = event.title

        // A null chip hides the view, and its text is then set to null.
        binding.chip.visibility = if (event.chip == null) View.GONE else View.VISIBLE
        binding.chip.text = event.chip

        binding.chip.setChipBackgroundColorResource(event.accentLightColorRes)
        binding.chip.setTextColor(ContextCompat.getColor(context, event.accentColorRes))

        binding.cardView.setYourEventCardDimensions()
    }

    companion object {
        /**
         * Built once and shared by all holders; saturation 0 turns every pixel to gray.
         */
        private val GRAYSCALE_FILTER = run {
            val grayscaleMatrix = ColorMatrix().apply { setSaturation(0f) }
            ColorMatrixColorFilter(grayscaleMatrix)
        }
    }
}

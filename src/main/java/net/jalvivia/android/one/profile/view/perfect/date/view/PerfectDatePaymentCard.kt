/*
 * A Material card whose title, description and optional discount label are read from styled XML
 * attributes once, when the card is built. It has no setters, so the text stays fixed after
 * construction.
 */
package net.jalvivia.android.one.profile.view.perfect.date.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import com.google.android.material.card.MaterialCardView
import net.jalvivia.android.one.profile.view.perfect.date.PerfectDateAttrs
import net.jalvivia.android.one.profile.view.perfect.date.PerfectDateResources
import net.jalvivia.android.one.profile.view.perfect.date.databinding.PerfectDatePaymentCardBinding

class PerfectDatePaymentCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = PerfectDateAttrs.perfectDateCardStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = PerfectDatePaymentCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        val  typedArray = context.theme.obtainStyledAttributes(attrs, PerfectDateResources.PerfectDatePaymentCard, defStyleAttr, 0)

        binding.title.text = typedArray.getString(PerfectDateResources.PerfectDatePaymentCard_title)
        binding.description.text = typedArray.getString(PerfectDateResources.PerfectDatePaymentCard_description)
        // A discount string makes the label visible with that text. Without one, the label is
        // INVISIBLE rather than GONE, so it still takes up its layout space.
        binding.discount.visibility = typedArray.getString(PerfectDateResources.PerfectDatePaymentCard_discount)?.let {
            binding.discount.text = it
            VISIBLE
        } ?: INVISIBLE

        // Recycled only after all three reads, since the array cannot be used afterwards.
        typedArray.recycle()
    }
}

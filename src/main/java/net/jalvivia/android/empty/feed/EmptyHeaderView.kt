/*
 * A custom FrameLayout that inflates a header layout into itself, sets a two-line text header and
 * shows or hides a call-to-action button; callers set the button's click listener and background
 * tint separately.
 */
package net.jalvivia.android.empty.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import design.R
import design.extensions.resolveAttributeColorStateList
import emptyfeed.databinding.EmptyHeaderBinding

class EmptyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout's views become children of this view during
     * construction.
     */
    private val binding = EmptyHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(title: String, subtitle: String, ctaText: String? = null) {
        binding.subheadStrong.text = title
        binding.title.text = subtitle
        // A null ctaText hides the button with GONE and returns early, so its old text stays; any
        // non-null value, even an empty one, shows it.
        if (ctaText == null) {
            binding.cta.visibility = View.GONE
            return
        }
        binding.cta.visibility = View.VISIBLE
        binding.cta.text = ctaText
    }

    fun setOnClickCtaListener(listener: OnClickListener) {
        binding.cta.setOnClickListener(listener)
    }

    fun setTheme(@StyleRes theme: Int) {
        // The tint is resolved from the Color_B0Default attribute as defined in the passed style.
        binding.cta.backgroundTintList =
            context.resolveAttributeColorStateList(R.attr.Color_B0Default, theme)
    }
}

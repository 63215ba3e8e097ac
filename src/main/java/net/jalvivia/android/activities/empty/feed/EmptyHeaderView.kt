/*
 * A header with a title, a subtitle and an optional call-to-action button. setData fills the texts
 * and shows or hides the button, and setTheme recolours it.
 */
package net.jalvivia.android.activities.empty.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import net.jalvivia.android.activities.empty.feed.databinding.EmptyHeaderBinding
import net.jalvivia.android.design.extensions.colorStateList

class EmptyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated straight into this FrameLayout, because attachToRoot is true.
     */
    private val binding = EmptyHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(
        title: String,
        subtitle: String,
        cta: String? = null
    ) {
        binding.title.text = title
        binding.subtitle.text = subtitle
        // GONE hides the button without leaving space; VISIBLE is needed again because an earlier
        // call may have hidden it.
        if (cta == null) {
            binding.cta.visibility = View.GONE
        } else {
            binding.cta.visibility = View.VISIBLE
            binding.cta.text = cta
        }
    }

    fun setOnClickCtaListener(listener: OnClickListener) {
        binding.cta.setOnClickListener(listener)
    }

    fun setTheme(theme: Int) {
        // Replaces the button's background tint with a list built from EmptyHeaderTheme.ctaTint
        // and the given theme.
        binding.cta.backgroundTintList = colorStateList(context, EmptyHeaderTheme.ctaTint, theme)
    }
}

/*
 * A Material card that inflates its illustration layout and fills the image, title, description
 * and call-to-action text from styled XML attributes when it is built. After that, callers can
 * attach a click callback to the call-to-action and replace the description text.
 */
package net.jalvivia.android.one.profile.view.perfect.date.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import com.google.android.material.card.MaterialCardView
import net.jalvivia.android.one.profile.view.perfect.date.PerfectDateAttrs
import net.jalvivia.android.one.profile.view.perfect.date.PerfectDateResources
import net.jalvivia.android.one.profile.view.perfect.date.databinding.PerfectDateIllustrationBinding

class PerfectDateIllustrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = PerfectDateAttrs.perfectDateCardStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate adds the layout's views straight into this card.
     */
    private val binding = PerfectDateIllustrationBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Values come from the XML set, then from the style named by defStyleAttr. An attribute
        // that is missing yields null, which leaves that image or text empty.
        val  typedArray = context.theme.obtainStyledAttributes(attrs, PerfectDateResources.PerfectDateIllustrationView, defStyleAttr, 0)
        binding.illustration.setImageDrawable(typedArray.getDrawable(PerfectDateResources.PerfectDateIllustrationView_illustration))
        binding.title.text = typedArray.getString(PerfectDateResources.PerfectDateIllustrationView_title)
        binding.description.text = typedArray.getString(PerfectDateResources.PerfectDateIllustrationView_description)
        binding.cta.text = typedArray.getString(PerfectDateResources.PerfectDateIllustrationView_cta)
        // Recycling returns the TypedArray for reuse, so it must follow every read above.
        typedArray.recycle()
    }

    /**
     * Each call replaces the call-to-action's previous click listener. The lambda is wrapped so
     * the clicked view is not passed on.
     */
    fun setCtaListener(listener: () -> Unit) {
        binding.cta.setOnClickListener{
            listener()
        }
    }

    fun setDescription(text: CharSequence) {
        binding.description.text = text
    }

}

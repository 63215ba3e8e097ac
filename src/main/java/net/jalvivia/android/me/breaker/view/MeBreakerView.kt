/*
 * Card-like view whose title, description, icon and optional action button come from XML
 * attributes when it is built. Callers can then reach the child views directly, or swap the
 * content for a progress bar with setLoading. The button stays hidden whenever it has no text.
 */
package net.jalvivia.android.me.breaker.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.breaker.binding.BreakerBinding

class MeBreakerView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, set, defStyle) {
    private val binding = BreakerBinding.inflate(LayoutInflater.from(context), this)

    val title: TextView get() = binding.titleText
    val description: TextView get() = binding.subtitleText
    val button: Button get() = binding.actionButton
    val icon: ImageView get() = binding.imageView
    init {
        // The icon resource defaults to 0 when unset, and iconTint defaults to true, so only an
        // explicit false clears the tint; the typed array is recycled once read.
        context.theme.obtainStyledAttributes(set, BreakerViewIds.Styleable.MeBreakerView, 0, 0).apply {
            binding.titleText.text = getString(BreakerViewIds.Styleable.title)
            binding.subtitleText.text = getString(BreakerViewIds.Styleable.description)
            setCtaText(getString(BreakerViewIds.Styleable.ctaText))
            binding.imageView.setImageResource(getResourceId(BreakerViewIds.Styleable.icon, 0))
            if (!getBoolean(BreakerViewIds.Styleable.iconTint, true)) binding.imageView.imageTintList = null
            recycle()
        }

        // Resolves the theme's selectableItemBackground so the whole view shows the standard touch
        // feedback.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
    }

    private fun setCtaText(text: String?) {
        // A null ctaText hides the button, while an empty string still leaves it visible.
        val buttonVisibility = when {
            text != null -> View.VISIBLE
            else -> View.GONE
        }
        binding.actionButton.visibility = buttonVisibility
        binding.actionButton.text = text
    }

    fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        title.visibility = if (!isLoading) View.VISIBLE else View.GONE
        description.visibility = if (!isLoading) View.VISIBLE else View.GONE
        icon.visibility = if (!isLoading) View.VISIBLE else View.GONE
        // The button comes back only if it has text, so one hidden for a missing ctaText stays
        // hidden.
        button.visibility = if (isLoading || button.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

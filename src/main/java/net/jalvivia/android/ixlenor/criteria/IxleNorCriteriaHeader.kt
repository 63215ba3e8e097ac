/*
 * Compound view that inflates an icon button and title caption into itself. XML attributes supply
 * the first icon and title during construction. After that, the setIcon and setTitle overloads
 * update the bound views directly.
 */
package net.jalvivia.android.ixlenor.criteria

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ixlenor.binding.InlineFabCaptionBinding
import net.jalvivia.android.ixlenor.R2

class IxleNorCriteriaHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = InlineFabCaptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(context.theme.obtainStyledAttributes(attrs,
            R2.styleable.IxleNorCriteriaHeader,
            defStyleAttr,
            0)) {
            // Missing attributes return null, so the inflated layout's defaults stay in place.
            getDrawable(R2.styleable.icon)?.let(binding.criteriaFloatingButton::setImageDrawable)
            getString(R2.styleable.title)?.let(binding.criteriaTitle::setText)
            // Recycling must come after every read, because the TypedArray cannot be used
            // afterwards.
            recycle()
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) = with(binding.criteriaFloatingButton) {
        // Only this path makes the button visible; the XML icon attribute leaves visibility as
        // inflated.
        visibility = View.VISIBLE
        setImageResource(iconRes)
    }

    fun setTitle(text: String) = with(binding.criteriaTitle) { this.text = text }

    fun setTitle(@StringRes titleRes: Int) = with(binding.criteriaTitle) { setText(titleRes) }
}

package net.jalvivia.android.me.bottom.links

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import linkbinding.MeBottomLinkBinding

/**
 * Compound row that inflates its icon-and-label layout into itself when built; callers fill it
 * through bind.
 */
class MeBottomLink @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding = MeBottomLinkBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Sets both views at once; iconSrc must be a drawable resource id.
     */
    fun bind(text: String, @DrawableRes iconSrc: Int) {
        binding.icon.setImageResource(iconSrc)
        binding.label.setText(text)
    }
}

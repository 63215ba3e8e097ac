package net.jalvivia.android.rounded.avatar

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * Holds a member's avatar and clips it, and anything else inside, to a square inscribed in the
 * layout's bounds whose corner radius is a fraction of its side (0.5, the default, is a circle).
 */
class RoundedAvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var borderRadius = DEFAULT_BORDER_RADIUS

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setRoundRect(left, top, left + size, top + size, size * borderRadius)
            }
        }
        clipToOutline = true
    }

    fun setBorderRadius(fraction: Float) {
        borderRadius = fraction
        invalidateOutline()
    }

    fun setDefaultBorderRadius() = setBorderRadius(DEFAULT_BORDER_RADIUS)

    private companion object {
        const val DEFAULT_BORDER_RADIUS = 0.5f
    }
}

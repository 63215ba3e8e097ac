package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A foreground that frames its view with a gradient border of [strokeWidth] while the view is
 * selected (a participant's tile shows who is speaking this way) and draws nothing otherwise.
 * The border follows the view's size; [colors] run from the top-left to the bottom-right corner.
 */
class GradientForegroundDrawable(
    private val view: View,
    private val strokeWidth: Float,
    private val colors: IntArray,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@GradientForegroundDrawable.strokeWidth
    }
    private val frame = RectF()
    private var selected = false

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val inset = strokeWidth / 2f
        frame.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        paint.shader = if (colors.size >= 2) {
            LinearGradient(
                bounds.left.toFloat(), bounds.top.toFloat(),
                bounds.right.toFloat(), bounds.bottom.toFloat(),
                colors, null, Shader.TileMode.CLAMP
            )
        } else {
            null
        }
        if (colors.size == 1) paint.color = colors[0]
    }

    override fun draw(canvas: Canvas) {
        if (!selected) return
        val radius = view.resources.displayMetrics.density * CORNER_RADIUS_DP
        canvas.drawRoundRect(frame, radius, radius, paint)
    }

    override fun isStateful(): Boolean = true

    override fun onStateChange(state: IntArray): Boolean {
        val isSelected = state.contains(android.R.attr.state_selected)
        if (isSelected == selected) return false
        selected = isSelected
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val CORNER_RADIUS_DP = 8f
    }
}

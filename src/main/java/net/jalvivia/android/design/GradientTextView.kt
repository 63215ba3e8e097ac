/*
 * A text view that paints its text with a gradient shader when XML gives both a start and an end
 * color; with either color missing it draws like a plain text view. The shader is built in
 * onLayout from the view's size and its drawable state at that moment.
 */
package net.jalvivia.android.design

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ui.gradient.GradientColors

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var gradient: GradientColors? = null

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        val startColor = arr.getColorStateList(R.styleable.GradientTextView_gradientStartColor)
        val endColor = arr.getColorStateList(R.styleable.GradientTextView_gradientEndColor)
        if (startColor != null && endColor != null) {
            gradient = GradientColors(startColor, endColor)
        }
        arr.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilds only when the bounds changed; bounds start at 0,0 because drawing happens in
        // view-local coordinates, e.g. a view laid out from left 100 to right 400 gets a
        // 300-pixel-wide gradient.
        if (changed && gradient != null) {
            val textPaint = paint
            val shader = gradient?.let {
                val bounds = RectF(
                    0f,
                    0f,
                    (right - left).toFloat(),
                    (bottom - top).toFloat()
                )
                it.createGradient(
                    bounds,
                    drawableState
                )
            }
            textPaint.setShader(shader)
        }
    }
}

/*
 * A shimmer loading view whose gradient runs from transparent to the f5 colour and back to
 * transparent, drawn as one rectangle over the whole canvas.
 */
package net.jalvivia.android.utils.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import design.R

class ShimmerTransparentLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ShimmerLoadingView(context, attrs, defStyle) {

    init {
        shaderColors = intArrayOf(
            Color.TRANSPARENT,
            ContextCompat.getColor(context, R.color.f5),
            Color.TRANSPARENT
        )
    }

    /**
     * Fills the full canvas with the inherited shaderPaint and does not call super, so only the
     * shaded band shows.
     */
    public override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            0f, 0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            shaderPaint
        )
    }

}

/*
 * Text span that copies a Compose DrawStyle onto the Android TextPaint, so span-styled text can be
 * filled or outlined. updateDrawState maps Fill to the fill style, and Stroke to the stroke style
 * with its width, miter, join, cap and path effect. Joins and caps go through the two private
 * converters.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(),
    UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return
        when (val drawStyle = drawStyle) {
            // Fill sets only the style; any other DrawStyle type leaves the paint unchanged.
            Fill -> textPaint.style = Paint.Style.FILL
            is Stroke -> {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.width
                textPaint.strokeMiter = drawStyle.miter

                textPaint.strokeJoin = toStrokeJoin(drawStyle.join)
                textPaint.strokeCap = toStrokeCap(drawStyle.cap)
                // A null path effect clears any effect already set on the paint.
                textPaint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }

    /**
     * Any cap other than these three falls back to BUTT.
     */
    private fun toStrokeCap(cap: StrokeCap): android.graphics.Paint.Cap = when (cap) {
        StrokeCap.Butt -> android.graphics.Paint.Cap.BUTT
        StrokeCap.Round -> android.graphics.Paint.Cap.ROUND
        StrokeCap.Square -> android.graphics.Paint.Cap.SQUARE
        else -> android.graphics.Paint.Cap.BUTT
    }

    /**
     * Any join other than these three falls back to MITER.
     */
    private fun toStrokeJoin(join: StrokeJoin): android.graphics.Paint.Join = when (join) {
        StrokeJoin.Miter -> android.graphics.Paint.Join.MITER
        StrokeJoin.Round -> android.graphics.Paint.Join.ROUND
        StrokeJoin.Bevel -> android.graphics.Paint.Join.BEVEL
        else -> android.graphics.Paint.Join.MITER
    }
}

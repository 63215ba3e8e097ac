package app.text4

import android.text.TextPaint
import kotlin.math.roundToInt

/**
 * Sets the paint's alpha from a 0..1 fraction; NaN leaves the paint unchanged.
 */
fun applyAlpha(textPaint: TextPaint, alpha: Float) {
    if (!alpha.isNaN()) {
        textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}

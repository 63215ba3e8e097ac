/*
 * Metric-affecting span that adds its skew to the paint's existing horizontal text skew for both
 * drawing and measuring, so nested spans accumulate.
 */
package ui.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class SkewTextSpan(val skew: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.textSkewX += skew
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSkewX += skew
    }
}

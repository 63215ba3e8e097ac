/*
 * Metric-affecting span that swaps in its own typeface for both drawing and measuring through one
 * shared helper, so measured widths match the drawn text.
 */
package ui.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(@get:JvmName("getTypeface") val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }
}

package ui.gradient

import android.graphics.RectF

/**
 * The gradient ends at the top-left corner mirrored across the line
 * joining the top-right and bottom-left corners.
 */
fun computeBorderRect(borderRect: RectF): RectF {
    val left = borderRect.left
    val top = borderRect.top
    val right = borderRect.right
    val bottom = borderRect.bottom
    val b = bottom - top
    val w = right - left
    // Zero only for an empty rect, which yields NaN coordinates.
    val denominator = b * b + w * w
    // Example: a 4 by 2 rect at the origin gives x2 = 4*2*2*2/20 = 1.6, y2 = 16*2*2/20 = 3.2.
    val y2 = w * w * b * 2 / denominator + top
    val x2 = w * b * b * 2 / denominator + left
    return RectF(left, top, x2, y2)
}

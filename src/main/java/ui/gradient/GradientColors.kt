/*
 * Builds a mirrored linear gradient across a border rectangle. The start and end colors come from
 * state lists, resolved for the current drawable state.
 */
package ui.gradient

import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader

class GradientColors(
    val startColor: ColorStateList,
    val endColor: ColorStateList
) {

    fun createGradient(
        borderRect: RectF,
        drawableState: IntArray
    ): LinearGradient {
        // The end point is the top-left corner reflected across the line through the top-right and
        // bottom-left corners, so the gradient runs perpendicular to that line.
        val gradientBorderRect = computeBorderRect(borderRect)
        return LinearGradient(
            gradientBorderRect.left,
            gradientBorderRect.top,
            gradientBorderRect.right,
            gradientBorderRect.bottom,
            startColor.getColorForState(drawableState, 0),
            endColor.getColorForState(drawableState, 0),
            Shader.TileMode.MIRROR
        )
    }

}

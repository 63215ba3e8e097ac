/*
 * Shrinks ViewPager2 pages vertically as they move away from the centre position.
 */
package app.selection

import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScalePageTransformer(
    private val minScale: Float
) : ViewPager2.PageTransformer {

    private val interpolator = AccelerateInterpolator(3f)

    override fun transformPage(page: View, position: Float) {
        // With minScale 0.8, position 0.5 gives an offset of 0.2·0.5⁶ ≈ 0.003, and any position of
        // 1 or more gives 0.2, so scaleY is 0.8.
        val offset = (1f - minScale) *
                interpolator.getInterpolation(abs(position).coerceAtMost(1f))
        page.scaleY = 1f - offset
    }

}

/*
 * Moves a PopupWindow between two screen points with a one-second overshooting animation.
 * createPositionAnimator builds an ObjectAnimator over PopupPositionProperty, and each frame
 * interpolatePoint computes an intermediate point. The property then copies that point into the
 * caller's shared Point and moves the popup with update. The caller's Point therefore always holds
 * the last position that was applied.
 */
package live.room.minified

import android.animation.ObjectAnimator
import android.graphics.Point
import android.util.Property
import android.view.animation.OvershootInterpolator
import android.widget.PopupWindow

internal object LiveRoomMinimizedAnimator {
    const val propertyName = "LiveRoomMinimizedAnimator"
    const val overshootTension = 1.0F
    const val animationDuration = 1_000L

    /**
     * The interpolation is linear and truncates toward zero: fraction 0.5 from (0,0) to (100,40)
     * gives (50,20), and a fraction above 1 lands beyond `to`.
     */
    private fun interpolatePoint(
        fraction: Float,
        from: Point,
        to: Point,
    ) = Point(
        (from.x + fraction * (to.x - from.x)).toInt(),
        (from.y + fraction * (to.y - from.y)).toInt()
    )

    /**
     * create animator to move the popup on its represented position to another position
     */
    fun createPositionAnimator(
        popup: PopupWindow,
        position: Point,
        startPosition: Point,
        endPosition: Point,
    ): ObjectAnimator =
        ObjectAnimator.ofObject(
            popup,
            PopupPositionProperty(position),
            { fraction, from, to ->
                interpolatePoint(fraction, from, to)
            },
            startPosition,
            endPosition
        ).apply {
            // The overshoot makes the fraction pass 1 before it settles, so the popup slides past
            // its end point and then comes back.
            interpolator = OvershootInterpolator(overshootTension)
            duration = animationDuration
        }

    private class PopupPositionProperty(
        private val position: Point,
    ) : Property<PopupWindow, Point>(
        Point::class.java,
        propertyName,
    ) {
        /**
         * This reads the content view's position inside its parent, which is a different
         * coordinate space from the window position that set passes to update.
         */
        override fun get(pw: PopupWindow) = Point(
            pw.contentView.x.toInt(),
            pw.contentView.y.toInt()
        )

        /**
         * Writing into the shared Point keeps the caller's copy in step with the popup; -1 width
         * and height tell update to keep the current size.
         */
        override fun set(pw: PopupWindow, value: Point) {
            position.x = value.x
            position.y = value.y
            pw.update(position.x, position.y, -1, -1)
        }
    }
}

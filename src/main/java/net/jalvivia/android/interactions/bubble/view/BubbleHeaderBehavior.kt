/*
 * Resizes a bubble header from the nested scrolls of a NestedScrollView inside a
 * CoordinatorLayout. onStartNestedScroll accepts every scroll. onNestedPreScroll asks the bubble
 * for a clamped target height, stores it in scrollOffset and reports the height difference as
 * consumed. onNestedScroll then applies that stored height through setDragHeight. Upward scrolls
 * shrink the bubble only while it is expanded or in between, and downward scrolls grow it only
 * once the scroll view has reached its top.
 */
package net.jalvivia.android.interactions.bubble.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

class BubbleHeaderBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Height target stored by onNestedPreScroll and applied by onNestedScroll; it is in pixels,
     * not a scroll distance.
     */
    var scrollOffset: Int = 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (child is BubbleContract) {
            val scrollView = target as NestedScrollView

            if (dy > 0 && listOf(BubbleContract.BubbleState.IN_BETWEEN, BubbleContract.BubbleState.EXPANDED).contains(child.state)) {
                // computeDragHeight returns a clamped target height, so the change from the
                // current height is reported as consumed. Example: height 300 and dy 20 give 280.
                scrollOffset = child.computeDragHeight(dy)
                consumed[1] = child.height - scrollOffset
            } else if (dy < 0 && !scrollView.canScrollVertically(UP_DIRECTION)) {
                scrollOffset = child.computeDragHeight(dy)
                consumed[1] = child.height - scrollOffset
            }
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    // bubble is resized to the height computed during pre-scroll

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (child is BubbleContract) {
            // This also runs when pre-scroll changed nothing, and then it applies the previously
            // stored height again.
            child.setDragHeight(scrollOffset)
        }

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return true
    }

    companion object {
        private const val UP_DIRECTION  = -1
        private const val DOWN_DIRECTION = +1
    }
}

/*
 * Keeps a NestedScrollView placed below the bubble view by setting its top margin to the bubble
 * height plus 44 minus scrollOffset, and moves it by consuming nested scrolls. CoordinatorLayout
 * calls onDependentViewChanged when the bubble's size or position changes, which records the
 * bubble height and recomputes the margin. onNestedPreScroll then either swallows scrolls that
 * match a pending margin jump or shifts scrollOffset within 0 to 240 while the bubble is collapsed
 * or fixed size. pendingDelta is shared between these paths and is cleared when a gesture stops.
 */
package net.jalvivia.android.interactions.bubble.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import x6.q2_2
import kotlin.math.max
import kotlin.math.min

class BubbleScrollViewBehavior(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<NestedScrollView>(context, attrs) {

    private var scrollOffset = 0
    private var minOffset = 0
    private val maxOffset = 240
    private var dependencyHeight = 0
    /**
     * Change of the top margin from the last dependency update. A nonzero value makes the next
     * pre-scroll in the same direction be consumed whole.
     */
    private var pendingDelta = 0

    // throws if the layout holds no bubble view
    private fun findBubbleView(coordinatorLayout: CoordinatorLayout): BubbleContract? =
        q2_2.e(coordinatorLayout).first { it is BubbleContract } as? BubbleContract

    override fun layoutDependsOn(parent: CoordinatorLayout, child: NestedScrollView, dependency: View): Boolean {
        return dependency is BubbleContract
    }

    // margin-top dynamically set
    private fun updateChildMargin(child: NestedScrollView): Boolean {
        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        val currentHeight = layoutParams.topMargin
        // Example: bubble height 300 and scrollOffset 40 give a top margin of 304.
        val wantedHeight = dependencyHeight + 44 - scrollOffset
        pendingDelta = wantedHeight - currentHeight
        layoutParams.setMargins(layoutParams.leftMargin, wantedHeight, layoutParams.rightMargin, layoutParams.bottomMargin)
        child.layoutParams = layoutParams
        // True only when the margin moved, which tells CoordinatorLayout that the child changed.
        return currentHeight != wantedHeight
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: NestedScrollView, dependency: View): Boolean {
        dependencyHeight = dependency.height
        return updateChildMargin(child)
    }

    // interception
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedScrollView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: NestedScrollView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val bubbleView = findBubbleView(coordinatorLayout)
        val isBubbleCollapsed =
            bubbleView != null && ( bubbleView.state == BubbleContract.BubbleState.COLLAPSED ||
            bubbleView.state == BubbleContract.BubbleState.FIXED_SIZE)

        when {
            (dy > 0 && pendingDelta > 0) || (dy < 0 && pendingDelta < 0) -> {
                consumed[1] = dy
                pendingDelta = 0
            }

            // Example: scrollOffset 230 and dy 25 give delta 10 and an offset of 240, and the
            // remaining 15 is left for the scroll view.
            dy > 0 && isBubbleCollapsed && scrollOffset <= maxOffset -> {
                val available = maxOffset - scrollOffset
                val delta = min(dy, available)
                scrollOffset += delta
                consumed[1] = delta
                updateChildMargin(child)
                pendingDelta = 0
            }

            // Example: scrollOffset 30 and dy -50 give delta -30 with minOffset 0, which brings
            // the offset back to 0.
            dy < 0 && !child.canScrollVertically(UP_DIRECTION) && scrollOffset > 0 -> {
                val available = minOffset - scrollOffset
                val delta = max(dy, available)
                scrollOffset += delta
                consumed[1] = delta
                updateChildMargin(child)
                pendingDelta = 0
            }
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: NestedScrollView, target: View, type: Int) {
        // Cleared at the end of each gesture so that a leftover margin jump does not swallow the
        // first scroll of the next one.
        pendingDelta = 0
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    private companion object {
        const val UP_DIRECTION = -1
        const val DOWN_DIRECTION = +1
    }
}

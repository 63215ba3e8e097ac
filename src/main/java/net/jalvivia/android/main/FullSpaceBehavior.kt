/*
 * Shrinks a FrameLayout's bottom margin to track the bottom navigation container, which
 * CoordinatorLayout picks out through layoutDependsOn and then reports through
 * onDependentViewChanged.
 */
package net.jalvivia.android.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import resources.R

class FullSpaceBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<FrameLayout>(context, attrs) {
    /**
     * Re-run only when the bottom navigation container moves or resizes.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View) =
        dependency.id == R.id.bottom_navigation_container

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        val layoutParams = (child.layoutParams as CoordinatorLayout.LayoutParams)
        // The margin is height minus translationY: a 56px bar slid down 20px leaves 36px.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            dependency.height - dependency.translationY.toInt()
        )
        // Reassigning the params requests a new layout, and returning true reports that the child
        // changed.
        child.layoutParams = layoutParams
        return true
    }
}

/*
 * Makes a RecyclerView snap to the child whose center lies nearest the center of the padded list
 * area, in horizontal or vertical layouts.
 */
package app.telemetry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapHelper extends LinearSnapHelper {

    @Nullable
    public OrientationHelper horizontalHelper;

    @Nullable
    public OrientationHelper verticalHelper;

    @Override
    @Nullable
    public final View findSnapView(@Nullable RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            return null;
        }
        OrientationHelper helper;
        // Horizontal is tested first, so a layout manager that scrolls both ways is measured
        // horizontally. One that scrolls neither way gets no snap view.
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper horizontalHelper = this.horizontalHelper;
            // The cached helper is rebuilt when the layout manager changes, since a helper
            // measures only the manager it was created for.
            if (horizontalHelper == null || !Intrinsics.areEqual(horizontalHelper.getLayoutManager(), layoutManager)) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper horizontalHelper2 = this.horizontalHelper;
            Intrinsics.checkNotNull(horizontalHelper2);
            helper = horizontalHelper2;
        } else {
            if (!layoutManager.canScrollVertically()) {
                return null;
            }
            OrientationHelper verticalHelper = this.verticalHelper;
            if (verticalHelper == null || !Intrinsics.areEqual(verticalHelper.getLayoutManager(), layoutManager)) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            OrientationHelper verticalHelper2 = this.verticalHelper;
            Intrinsics.checkNotNull(verticalHelper2);
            helper = verticalHelper2;
        }
        return findCenterView(layoutManager, helper);
    }

    public static View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        // Start plus end of the padded area is twice its center, and start plus end of each child
        // is twice the child's center, so the comparison avoids halving and rounding. Example: an
        // area from 0 to 1000 gives 1000, and a child spanning 400 to 600 also sums to 1000,
        // distance 0.
        int target = helper.getStartAfterPadding() + helper.getEndAfterPadding();
        int closestDistance = Integer.MAX_VALUE;
        View closest = null;
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.getChildAt(index);
            int distance = Math.abs((helper.getDecoratedStart(child) + helper.getDecoratedEnd(child)) - target);
            // Strict less-than keeps the earliest child when two children are equally close.
            if (distance < closestDistance) {
                closest = child;
                closestDistance = distance;
            }
        }
        return closest;
    }
}

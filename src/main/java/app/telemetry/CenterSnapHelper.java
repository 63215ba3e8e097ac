package app.telemetry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2$a;
import androidx.recyclerview.widget.z_2$b;

import if1.Nullable;
import xt.Intrinsics;

public final class CenterSnapHelper extends androidx.recyclerview.widget.t_2 {

    @Nullable
    public androidx.recyclerview.widget.z_2 horizontalHelper;

    @Nullable
    public androidx.recyclerview.widget.z_2 verticalHelper;

    @Override
    @Nullable
    public final View h(@Nullable RecyclerView.p_2 layoutManager) {
        if (layoutManager == null) {
            return null;
        }
        androidx.recyclerview.widget.z_2 helper;
        if (layoutManager.x()) {
            androidx.recyclerview.widget.z_2 horizontalHelper = this.horizontalHelper;
            // Reuses the cached helper only while it is bound to this same layout manager;
            // otherwise a new one replaces it.
            if (horizontalHelper == null || !Intrinsics.areEqual(horizontalHelper.k(), layoutManager)) {
                this.horizontalHelper = new z_2$b(layoutManager);
            }
            androidx.recyclerview.widget.z_2 horizontalHelper2 = this.horizontalHelper;
            Intrinsics.checkNotNull(horizontalHelper2);
            helper = horizontalHelper2;
        } else {
            if (!layoutManager.w()) {
                return null;
            }
            androidx.recyclerview.widget.z_2 verticalHelper = this.verticalHelper;
            if (verticalHelper == null || !Intrinsics.areEqual(verticalHelper.k(), layoutManager)) {
                this.verticalHelper = new z_2$a(layoutManager);
            }
            androidx.recyclerview.widget.z_2 verticalHelper2 = this.verticalHelper;
            Intrinsics.checkNotNull(verticalHelper2);
            helper = verticalHelper2;
        }
        return findCenterView(layoutManager, helper);
    }

    /**
     * Returns the attached child whose centre is nearest the helper's centre, or null with no
     * children.
     */
    public static View findCenterView(RecyclerView.p_2 layoutManager, androidx.recyclerview.widget.z_2 helper) {
        int childCount = layoutManager.Z();
        if (childCount == 0) {
            return null;
        }
        // Start plus end, doubled centre; child sums are compared at the same scale, so no halving
        // is needed. E.g. 0 and 1000 give 1000; a child from 400 to 700 gives 1100, distance 100.
        int target = helper.n() + helper.o();
        int closestDistance = Integer.MAX_VALUE;
        View closest = null;
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.Y(index);
            int distance = Math.abs((helper.e(child) + helper.g(child)) - target);
            // Strict less-than keeps the first child on a tie.
            if (distance < closestDistance) {
                closest = child;
                closestDistance = distance;
            }
        }
        return closest;
    }
}

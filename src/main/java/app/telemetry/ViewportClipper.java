/*
 * Clips a view rectangle to a viewport and reports what fraction of the view's area stays visible.
 * clip writes into the single ClipResult owned by the instance and returns that same object. Each
 * call therefore overwrites the previous result, and callers must copy any values they need to
 * keep.
 */
package app.telemetry;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Clips a view's bounds to a viewport and computes the ratio of the visible area.
 */
public final class ViewportClipper {


    @NonNull
    public final ClipResult result = new ClipResult();
    @NonNull
    public final Point scale = new Point();

    /**
     * The result of clipping the bounds of a view to a viewport.
     */
    public static final class ClipResult {
        @NonNull
        public final Rect bounds = new Rect();
        /**
         * Zero means no edge was clipped. Otherwise it holds the visible share of the view's area.
         */
        public float scaleFactor;
    }

    @NonNull
    public final ClipResult clip(int viewLeft,
                           int viewTop,
                           int viewWidth,
                           int viewHeight,
                           int viewportLeft,
                           int viewportTop,
                           int viewportWidth,
                           int viewportHeight) {

        // Bounds start as the unclipped view rectangle, with right and bottom computed as left
        // plus width and top plus height.
        this.result.bounds.left = viewLeft;
        this.result.bounds.top = viewTop;
        this.result.bounds.right = viewLeft + viewWidth;
        this.result.bounds.bottom = viewTop + viewHeight;

        boolean isClipped = false;
        float scaleFactor = 0.0F;

        // view bounds clipping
        if (viewLeft < viewportLeft) {
            this.result.bounds.left = viewportLeft;
            isClipped = true;
        }
        if (viewTop < viewportTop) {
            this.result.bounds.top = viewportTop;
            isClipped = true;
        }
        // The far edges are compared against the viewport's far edges independently of the
        // left/top checks, so a view wider than the viewport is clipped on both sides.
        if (this.result.bounds.right > (viewportLeft + viewportWidth)) {
            this.result.bounds.right = viewportLeft + viewportWidth;
            isClipped = true;
        }
        if (this.result.bounds.bottom > (viewportTop + viewportHeight)) {
            this.result.bounds.bottom = viewportTop + viewportHeight;
            isClipped = true;
        }

        // scale factor calculation
        if (isClipped) {
            int totalArea = viewWidth * viewHeight;
            // Max(0, ...) covers a view lying wholly outside the viewport, where clipping leaves
            // right below left; the clipped area then becomes 0.
            int clippedArea = Math.max(0, this.result.bounds.width())
                    * Math.max(0, this.result.bounds.height());

            // For example, a 100x50 view at (-20,0) in a 200x200 viewport at the origin clips to
            // 80x50, giving 4000/5000 = 0.8. A view that is fully off-screen, or has zero size,
            // gets 1.
            if (totalArea == 0 || clippedArea == 0) {
                scaleFactor = 1f;
            } else {
                scaleFactor = (float) clippedArea / totalArea;
            }
        }
        this.result.scaleFactor = scaleFactor;
        return this.result;
    }
}

/*
 * Snapshots a View's layout edges and rotation, so width and height can be derived later without
 * the View.
 */
package viewbounds;

import android.view.View;

public class ViewBounds {

    // Bounds relative to parent
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float rotation;

    public int height() {
        return this.bottom - this.top;
    }

    /**
     * With left 10 and right 110, width is 100.
     */
    public int width() { return this.right - this.left; };

    public void readFrom(View view) {
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
        this.rotation = view.getRotation();
    }

}

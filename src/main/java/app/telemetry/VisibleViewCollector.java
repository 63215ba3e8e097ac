/*
 * Collects, during a view-tree walk, each visited view or group that is VISIBLE, contains the
 * point (x, y) on screen and passes ViewCompat.O0. Each match is appended to the tail of the
 * shared WeakRefList, so list order follows visit order. Both visit methods apply the same test
 * and the same append.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import androidx.annotation.NonNull;

public final class VisibleViewCollector implements ViewTreeWalker.ViewTreeVisitor {
    public final int x;
    public final int y;
    public final WeakRefList viewList;

    public VisibleViewCollector(final int x, final int y, final WeakRefList viewList) {
        this.x = x;
        this.y = y;
        this.viewList = viewList;
    }

    @Override public final void visitView(@NonNull final View view) {
        if (view.getVisibility() == View.VISIBLE
                && containsPoint(view)
                && ViewCompat.O0(view)) {
            final WeakRefList list = this.viewList;
            final WeakRefList.WeakNode previous = list.tail;
            // Appends to a doubly linked list; when the list is empty (tail null), the new node
            // also becomes the head.
            final WeakRefList.WeakNode node = list.new WeakNode(view);
            list.tail = node;
            if (previous == null) {
                list.head = node;
            } else {
                node.prev = previous;
                previous.next = node;
            }
        }
    }

    @Override public final void visitGroup(@NonNull final ViewGroup viewGroup) {
        if (viewGroup.getVisibility() == View.VISIBLE
                && containsPoint(viewGroup)
                && ViewCompat.O0(viewGroup)) {
            final WeakRefList list = this.viewList;
            final WeakRefList.WeakNode previous = list.tail;
            final WeakRefList.WeakNode node = list.new WeakNode(viewGroup);
            list.tail = node;
            if (previous == null) {
                list.head = node;
            } else {
                node.prev = previous;
                previous.next = node;
            }
        }
    }

    public final boolean containsPoint(@NonNull final View view) {
        // getLocationOnScreen fills the view's top-left corner in screen coordinates, so x and y
        // must be screen coordinates too.
        final int[] point = new int[2];
        view.getLocationOnScreen(point);
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        // Both edges are inclusive: a view at (100, 200) that is 50 wide and 40 high matches x
        // from 100 to 150 and y from 200 to 240.
        return ((x >= point[0] && x <= point[0] + viewWidth)
                && (y >= point[1] && y <= point[1] + viewHeight));
    }
}

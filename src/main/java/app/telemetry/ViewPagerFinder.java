/*
 * Searches a view hierarchy for a ViewPager and returns the first match, or null. The root itself
 * is returned if it is one. Otherwise a queue walks the tree level by level, so a shallower pager
 * wins over a deeper one, and within a level the lower child index wins. isAssignableFrom also
 * matches subclasses of ViewPager.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Get the ViewPager associated to the view tree.
 * @see ViewPager
 */
public final class ViewPagerFinder {

    @Nullable
    public static ViewPager findViewPager(@NotNull ViewGroup tree) {
        Intrinsics.checkNotNullParameter(tree, "tree");
        View result = null;
        if (ViewPager.class.isAssignableFrom(tree.getClass())) {
            result = tree;
        } else {
            LinkedList children = new LinkedList();
            children.add(tree);
            //We check in a breadth first manner.
            while (!children.isEmpty()) {
                // Only ViewGroups are ever queued, so this cast holds.
                ViewGroup viewGroup = (ViewGroup)children.remove();
                int count = viewGroup.getChildCount();

                for(int i = 0; i < count; ++i) {
                    View child = viewGroup.getChildAt(i);
                    if (ViewPager.class.isAssignableFrom(child.getClass())) {
                        return (ViewPager) child;
                    }
                    if (child instanceof ViewGroup) {
                        children.add(child);
                    }
                }
            }
        }

        // Reached either with the root when it is a pager, or with null once the queue empties
        // without a match.
        return (ViewPager)result;
    }
}

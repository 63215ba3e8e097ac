package app.telemetry;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.internal.NavigationMenuView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Class used to find which scroll container is the underlying axis in the view hierarchy.
 *
 */
public final class ScrollableViewFinder {

    public ScrollableViewFinder() {}

    /**
     * Method used to find which scroll container is the underlying axis in the view hierarchy.
     *
     *
     * @param rootView - Top level view
     * @param shouldScrollVerticallyOnly - flag used to only detect vertical scroll.
     * @return - ScrollResult containing the underlying view scroll container if found.
     * ScrollResult.NoScroll otherwise
     */
    @NotNull
    public static ScrollResult findScrollable(@NotNull ViewGroup rootView, boolean shouldScrollVerticallyOnly) {
        int vertical;
        int horizontal;

        ScrollResult scrollResult = null;
        // Breadth-first search: the list works as a queue starting from the root, and the first
        // view that can scroll ends the search.
        List<View> viewsToBeChecked = kotlin.collections.CollectionsKt.mutableListOf(new View[]{rootView});
        do {
            View view = (View)viewsToBeChecked.remove(0);
            boolean isScrollContainer =
                    view.isScrollContainer() || view instanceof ScrollView;
            // Nested scroll views, web views, navigation menus and the ViewPager2 check are
            // skipped as scroll containers, but their children are still queued below.
            if (isScrollContainer
                    && !(view instanceof NestedScrollView
                    || view instanceof WebView
                    || view instanceof NavigationMenuView
                    || kotlin.text.StringsKt.equals(view.getClass().getName(), "androidx.viewpager2.widget.ViewPager2", false))) {
                // A view counts as scrollable on an axis if it can move in either direction from
                // its current position, so a view already at one end still qualifies.
                vertical = view.canScrollVertically(-1) || view.canScrollVertically(1) ? 1 : 0;
                horizontal = view.canScrollHorizontally(-1) || view.canScrollHorizontally(1) ? 1 : 0;

                // With shouldScrollVerticallyOnly set, a view that scrolls both ways is reported
                // as vertical, and a horizontal-only view is ignored.
                if(vertical != 0 && horizontal != 0 && !shouldScrollVerticallyOnly) {
                    scrollResult = new ScrollResults.BothAxesScroll((View)view);
                } else if(vertical != 0) {
                    scrollResult = new ScrollResults.VerticalScroll((View)view);
                } else if(horizontal != 0 && !shouldScrollVerticallyOnly) {
                    scrollResult = new ScrollResults.HorizontalScroll((View)view);
                } else {
                    // Resetting to null keeps the loop going when this container cannot currently
                    // scroll.
                    scrollResult = null;
                }
            }

            // Children are appended after all queued views, keeping shallower views ahead of
            // deeper ones.
            if (view instanceof ViewGroup) {
                kotlin.collections.CollectionsKt.addAll(viewsToBeChecked, x6.q2_2.e((ViewGroup)view));
            }

        }
        while (scrollResult == null && !viewsToBeChecked.isEmpty());

        // Never returns null; an exhausted queue gives the shared NoScroll instance.
        if (scrollResult == null) {
            scrollResult = ScrollResult.NoScroll.instance;
        }

        return scrollResult;
    }
}

/*
 * Measures the window once after a global layout and stores the height and width on the
 * LayoutTarget. It prefers the root view's visible display frame, can fall back to the default
 * display's metrics, and then unregisters itself so later layout passes leave the stored size
 * alone.
 */
package app.telemetry;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;

public final class WindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutTarget fabLayout;

    public WindowSizeListener(final LayoutTarget fabLayout) {
        this.fabLayout = fabLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Stay 0 when there is no root view, which lets the fallback below apply.
        int localFabWindowHeight = 0;
        int localFabWindowWidth = 0;
        final View view = fabLayout.getView().getRootView();
        if (view != null) {
            final Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            // The Pair is ordered height first, then width; a 1080-wide, 2000-tall visible frame
            // gives height 2000 and width 1080.
            final Pair<Integer, Integer> windowSize = r == null ? null : new Pair<>(r.height(), r.width());
            localFabWindowHeight = windowSize == null ? 0 : windowSize.first;
            localFabWindowWidth = windowSize == null ? 0 : windowSize.second;
        }
        // If the stored size is still unset and the visible frame gave no size, the display
        // metrics are used instead.
        if ((fabLayout.windowHeight == 0 || fabLayout.windowWidth == 0)
                && (localFabWindowHeight == 0 || localFabWindowWidth == 0)) {
            final DisplayMetrics metrics = new DisplayMetrics();
            fabLayout.windowManager.getDefaultDisplay().getMetrics(metrics);
            final Pair<Integer, Integer> windowSize = new Pair<>(metrics.heightPixels, metrics.widthPixels);
            localFabWindowHeight = windowSize == null ? 0 : windowSize.first;
            localFabWindowWidth = windowSize == null ? 0 : windowSize.second;
        }
        final Pair<Integer, Integer> windowSize = new Pair<>(localFabWindowHeight, localFabWindowWidth);
        fabLayout.windowHeight = windowSize.first;
        fabLayout.windowWidth = windowSize.second;
        // Removal happens inside the callback, so this listener runs for a single layout pass.
        final ViewTreeObserver observer = fabLayout.getView().getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(this);
    }
}

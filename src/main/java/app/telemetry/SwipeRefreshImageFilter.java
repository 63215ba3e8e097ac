/*
 * View filter that picks out image views placed directly inside a swipe-to-refresh container.
 */
package app.telemetry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshImageFilter implements ViewFilter {
    @Override
    public final boolean matches(@NonNull View view, @NonNull ViewGroup viewGroup) {
        boolean matches;
        // Both conditions must hold: view is an ImageView, and the parent is a SwipeRefreshLayout
        // or any class whose simple name is exactly SwipeToRefreshLayout. For example, an
        // ImageView inside a FrameLayout gives false.
        if (!(view instanceof ImageView) || (!(viewGroup instanceof SwipeRefreshLayout) && !"SwipeToRefreshLayout".equals(viewGroup.getClass().getSimpleName()))) {
            matches = false;
        } else {
            matches = true;
        }
        if (matches) {
            return true;
        }
        return false;
    }
}

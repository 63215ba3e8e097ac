/*
 * Pairs a root CoordinatorLayout with the SearchCardBinding of the card inside it; callers reach
 * the card's views through panel, and getRoot returns the coordinator.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorPanelBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SearchCardBinding panel;

    public CoordinatorPanelBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SearchCardBinding panel) {
        this.rootView = rootView;
        this.panel = panel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

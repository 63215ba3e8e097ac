/*
 * Groups the views of a coordinator screen: the root CoordinatorLayout, a nested SearchListBinding
 * for the search panel, and a second CoordinatorLayout for the bottom bar, all fixed at
 * construction.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SearchListBinding searchPanel;

    @NonNull
    public final CoordinatorLayout bottomBar;

    public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SearchListBinding searchPanel, @NonNull CoordinatorLayout bottomBar) {
        this.rootView = rootView;
        // The panel is held as its own binding, so its views are reached through searchPanel, not
        // through fields here.
        this.searchPanel = searchPanel;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package contentui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.jalvivia.android.R;

/**
 * Binding for toolbar_single_feed_search_controls, the discover toolbar's search controls: the
 * swipe/list tabs, the results count and the filters button.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton searchFiltersButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView toolbarSearchResultsCount;

    private ContentBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton searchFiltersButton,
        @NonNull TabLayout tabLayout,
        @NonNull TextView toolbarSearchResultsCount
    ) {
        this.rootView = rootView;
        this.searchFiltersButton = searchFiltersButton;
        this.tabLayout = tabLayout;
        this.toolbarSearchResultsCount = toolbarSearchResultsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.toolbar_single_feed_search_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        int id = R.id.search_filters_button;
        ImageButton searchFiltersButton = ViewBindings.findChildViewById(rootView, id);
        if (searchFiltersButton != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.toolbar_search_results_count;
                TextView toolbarSearchResultsCount = ViewBindings.findChildViewById(rootView, id);
                if (toolbarSearchResultsCount != null) {
                    return new ContentBinding((ConstraintLayout) rootView, searchFiltersButton, tabLayout,
                        toolbarSearchResultsCount);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

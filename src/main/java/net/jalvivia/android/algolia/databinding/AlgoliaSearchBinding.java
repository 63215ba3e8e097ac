package net.jalvivia.android.algolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.algolia.R;

/**
 * Binds the place search screen: back button, query field and search button, the result list, and
 * the no-result and error views shown in its place.
 */
public final class AlgoliaSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View algoliaErrorLayout;
    @NonNull
    public final View backButton;
    @NonNull
    public final RecyclerView cityRecyclerView;
    @NonNull
    public final View noResultAlgoliaView;
    @NonNull
    public final View searchButton;
    @NonNull
    public final EditText searchInput;

    private AlgoliaSearchBinding(@NonNull LinearLayout rootView, @NonNull View algoliaErrorLayout,
            @NonNull View backButton, @NonNull RecyclerView cityRecyclerView,
            @NonNull View noResultAlgoliaView, @NonNull View searchButton, @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.algoliaErrorLayout = algoliaErrorLayout;
        this.backButton = backButton;
        this.cityRecyclerView = cityRecyclerView;
        this.noResultAlgoliaView = noResultAlgoliaView;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlgoliaSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlgoliaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.algolia_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlgoliaSearchBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.algolia_error_layout;
            View algoliaErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (algoliaErrorLayout == null) {
                break missingId;
            }
            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.city_recycler_view;
            RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cityRecyclerView == null) {
                break missingId;
            }
            id = R.id.no_result_algolia_view;
            View noResultAlgoliaView = ViewBindings.findChildViewById(rootView, id);
            if (noResultAlgoliaView == null) {
                break missingId;
            }
            id = R.id.search_button;
            View searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            return new AlgoliaSearchBinding((LinearLayout) rootView, algoliaErrorLayout, backButton,
                    cityRecyclerView, noResultAlgoliaView, searchButton, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package net.jalvivia.android.search.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.jalvivia.android.search.hub.R;

/**
 * Binds the {@code fragment_search_hub} layout (SearchHubFragment): the list of saved searches.
 */
public final class FragmentSearchHubBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView savedSearchList;

    private FragmentSearchHubBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        this.savedSearchList = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSearchHubBinding((RecyclerView) root);
    }
}

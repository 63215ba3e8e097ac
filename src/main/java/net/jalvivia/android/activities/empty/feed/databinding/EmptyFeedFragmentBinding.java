package net.jalvivia.android.activities.empty.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.R;
import net.jalvivia.android.discover.ui.lists.horizontal.DiscoverHorizontalListView;

/**
 * View binding for empty_feed_fragment: the horizontal list of members online.
 */
public final class EmptyFeedFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DiscoverHorizontalListView onlineMembersList;

    private EmptyFeedFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull DiscoverHorizontalListView onlineMembersList) {
        this.rootView = rootView;
        this.onlineMembersList = onlineMembersList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_feed_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyFeedFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.online_members_list;
        DiscoverHorizontalListView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new EmptyFeedFragmentBinding((FrameLayout) rootView, list);
    }
}

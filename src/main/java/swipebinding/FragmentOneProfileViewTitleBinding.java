package swipebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import profileswipe.R;

/**
 * Binding for the title bar of a swipe screen: its toolbar (the root), the title and the
 * previous-profile icon.
 */
public final class FragmentOneProfileViewTitleBinding implements ViewBinding {
    @NonNull
    public final MaterialToolbar rootView;

    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView previousProfileIcon;

    public FragmentOneProfileViewTitleBinding(@NonNull MaterialToolbar rootView, @NonNull TextView title,
            @NonNull ImageView previousProfileIcon) {
        this.rootView = rootView;
        this.toolbar = rootView;
        this.title = title;
        this.previousProfileIcon = previousProfileIcon;
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOneProfileViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOneProfileViewTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_one_profile_view_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOneProfileViewTitleBinding bind(@NonNull View rootView) {
        int id = R.id.one_profile_view_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.previous_profile_icon;
            ImageView previousProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (previousProfileIcon != null) {
                return new FragmentOneProfileViewTitleBinding((MaterialToolbar) rootView, title, previousProfileIcon);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

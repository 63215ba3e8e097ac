package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for profile_list_fragment: the toolbar, the container of the profile cards and the
 * buttons to the previous and next profile.
 */
public final class ProfileListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final Button previousProfile;
    @NonNull
    public final Button nextProfile;

    private ProfileListFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull Button previousProfile, @NonNull Button nextProfile) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.previousProfile = previousProfile;
        this.nextProfile = nextProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileListFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.previous_profile;
            Button previousProfile = ViewBindings.findChildViewById(rootView, id);
            if (previousProfile != null) {
                id = R.id.next_profile;
                Button nextProfile = ViewBindings.findChildViewById(rootView, id);
                if (nextProfile != null) {
                    return new ProfileListFragmentBinding((LinearLayout) rootView, toolbar, previousProfile, nextProfile);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

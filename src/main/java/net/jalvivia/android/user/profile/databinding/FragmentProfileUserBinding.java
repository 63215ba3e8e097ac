package net.jalvivia.android.user.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.R;

/**
 * Binds the {@code fragment_profile_user} layout: the user's own full profile, a flipper of
 * loading, content and error pages under a toolbar.
 */
public final class FragmentProfileUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final ProfileUserContentBinding profileFullContent;

    @NonNull
    public final View retryButton;

    private FragmentProfileUserBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ViewFlipper viewFlipper, @NonNull ProfileUserContentBinding profileFullContent, @NonNull View retryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewFlipper = viewFlipper;
        this.profileFullContent = profileFullContent;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileUserBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }
            id = R.id.profileFullContent;
            View profileFullContent = ViewBindings.findChildViewById(rootView, id);
            if (profileFullContent == null) {
                break missingId;
            }
            id = R.id.retryButton;
            View retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            return new FragmentProfileUserBinding((LinearLayout) rootView, toolbar, viewFlipper, ProfileUserContentBinding.bind(profileFullContent), retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

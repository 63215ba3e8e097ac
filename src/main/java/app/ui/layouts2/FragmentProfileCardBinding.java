package app.ui.layouts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_profile_card: the member's profile (first_fragment), the toolbar over it,
 * and the interactions bar (second_fragment) at the bottom.
 */
public final class FragmentProfileCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final FrameLayout profileFullInteractionsContainer;

    private FragmentProfileCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout profileFullInteractionsContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.profileFullInteractionsContainer = profileFullInteractionsContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileCardBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.profile_full_interactions_container;
            FrameLayout profileFullInteractionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileFullInteractionsContainer != null) {
                return new FragmentProfileCardBinding((FrameLayout) rootView, toolbar, profileFullInteractionsContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

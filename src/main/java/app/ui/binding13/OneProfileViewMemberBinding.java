package app.ui.binding13;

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
 * Binding for one_profile_view_member, a profile opened from the feed: the member's profile
 * (member_fragment_container), the toolbar over it, and at the bottom either the action bar or, when
 * the member can't interact, its replacement.
 */
public final class OneProfileViewMemberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final InteractionsBarBinding interactionsContainer;
    @NonNull
    public final InteractionsDisabledBinding interactionsDisabledContainer;

    private OneProfileViewMemberBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull InteractionsBarBinding interactionsContainer,
            @NonNull InteractionsDisabledBinding interactionsDisabledContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.interactionsContainer = interactionsContainer;
        this.interactionsDisabledContainer = interactionsDisabledContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneProfileViewMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneProfileViewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_profile_view_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneProfileViewMemberBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.interactions_container;
            View interactions = ViewBindings.findChildViewById(rootView, id);
            if (interactions != null) {
                InteractionsBarBinding interactionsBinding = InteractionsBarBinding.bind(interactions);
                id = R.id.interactions_disabled_container;
                View disabled = ViewBindings.findChildViewById(rootView, id);
                if (disabled != null) {
                    return new OneProfileViewMemberBinding((FrameLayout) rootView, toolbar, interactionsBinding,
                            InteractionsDisabledBinding.bind(disabled));
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

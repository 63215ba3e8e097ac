/*
 * Holds the views of the bubble_screen layout. inflate builds the tree and passes its root to
 * bind. bind finds the toolbar section, fragment container and bubble view by ID and fails on the
 * first one that is absent. The toolbar section gets its own nested binding, which checks its
 * inner views too.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.interactions.bubble.view.H2LHeaderInvitationBubbleView;

public final class BubbleScreenBinding implements ViewBinding {
    @NonNull
    public final H2LHeaderInvitationBubbleView bubbleView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final ProfileFlipperBinding toolbarSection;

    public BubbleScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull ProfileFlipperBinding toolbarSection, @NonNull FragmentContainerView fragmentContainer, @NonNull H2LHeaderInvitationBubbleView bubbleView) {
        this.rootLayout = rootLayout;
        this.toolbarSection = toolbarSection;
        this.fragmentContainer = fragmentContainer;
        this.bubbleView = bubbleView;
    }

    @NonNull
    public static BubbleScreenBinding bind(@NonNull View view) {
        // i always holds the ID of the latest lookup, so the thrown message names the view that
        // failed. For example, with the toolbar found but no fragment_container, i is
        // R.id.fragment_container at the throw.
        int i = R.id.toolbar_section;
        View toolbarView = ViewBindings.findChildViewById(view, i);
        if (toolbarView != null) {
            // This nested bind may throw its own missing-view error before the remaining lookups
            // here run.
            ProfileFlipperBinding toolbarSection = ProfileFlipperBinding.bind(toolbarView);
            i = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
            if (fragmentContainer != null) {
                i = R.id.bubble_view;
                H2LHeaderInvitationBubbleView bubbleView = (H2LHeaderInvitationBubbleView) ViewBindings.findChildViewById(view, i);
                if (bubbleView != null) {
                    // The root itself is cast, so a layout whose root is not a CoordinatorLayout
                    // fails here with ClassCastException.
                    return new BubbleScreenBinding((CoordinatorLayout) view, toolbarSection, fragmentContainer, bubbleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BubbleScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BubbleScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false, so it supplies layout params without
        // adding the root. Adding is then done by hand, which needs a non-null parent when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.bubble_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds the fragment_toolbar layout: a FrameLayout root containing back and close buttons, a
 * FragmentContainerView and a CenteredToolbar. inflate creates the root, optionally adds it to the
 * parent, then calls bind. bind looks each child up by ID, fails on the first missing one, and
 * casts the root. getRootLayout and getRoot return the same FrameLayout.
 */
package app.ui.binding14;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;

import profilelist.R;

public final class ToolbarFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CenteredToolbar toolbar;

    public ToolbarFragmentBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull ImageButton backButton,
        @NonNull ImageButton closeButton,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull CenteredToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Checks go back_button, close_button, fragment_container, toolbar, with id updated before
        // each lookup. If close_button is absent, id still equals it when the nesting falls
        // through, so the exception names close_button and the toolbar is never searched.
        id = R.id.back_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.toolbar;
                    CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // A root that is not a FrameLayout throws ClassCastException here, after
                        // all four children were found.
                        return new ToolbarFragmentBinding(
                            ((FrameLayout)rootView), backButton, closeButton, fragmentContainer, toolbar
                        );
                    }
                }
            }
        }
        // Views found before the missing one are dropped; no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against parent without attaching lets it supply layout params; the view joins
        // parent only through addView below, which needs a non-null parent when attachToParent is
        // true.
        View rootView = inflater.inflate(R.layout.fragment_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}

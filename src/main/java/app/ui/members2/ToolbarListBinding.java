/*
 * Binds the layout inflated from R.layout.lorvivo_toolbar_list. bind requires a fragment container
 * and a CenteredToolbar under a LinearLayout root, and the binding keeps all three in final
 * fields. getRoot and getRootLayout return the same LinearLayout.
 */
package app.ui.members2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

import net.jalvivia.android.design.CenteredToolbar;

/**
 * View binding for the layout with a fragment container and a centered toolbar.
 */
public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final CenteredToolbar toolbar;

    public ToolbarListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull CenteredToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params until it is
        // added somewhere.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is manual after inflating with attach false, so attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.lorvivo_toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View root) {
        // The fragment container is checked before the toolbar. If both are missing, only
        // fragment_container is named in the NullPointerException.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment_container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_container));
        }

        int id = R.id.toolbar;
        // The view with ID toolbar must be a CenteredToolbar, otherwise this cast throws
        // ClassCastException.
        CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout; it is cast last, after both children were found.
        return new ToolbarListBinding(
                (LinearLayout) root,
                fragmentContainer,
                toolbar
        );
    }
}

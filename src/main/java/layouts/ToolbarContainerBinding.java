/*
 * Wraps the toolbar_container layout, a FrameLayout holding a toolbar, back and close buttons and
 * a fragment container, as typed fields. inflate builds the layout and delegates to bind, which
 * resolves each child by ID in a fixed order and throws when one is absent. getRoot and
 * getRootView both return the frame.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profilelist.R;

import net.jalvivia.android.design.CenteredToolbar;

public final class ToolbarContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final CenteredToolbar toolbar;

    public ToolbarContainerBinding(
            @NonNull final FrameLayout          root,
            @NonNull final ImageButton          backButton,
            @NonNull final ImageButton          closeButton,
            @NonNull final FragmentContainerView container,
            @NonNull final CenteredToolbar       toolbar
    ) {
        this.root       = root;
        this.backButton = backButton;
        this.closeButton= closeButton;
        this.container  = container;
        this.toolbar    = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Same object as getRoot, but typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRootView() {
        return root;
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarContainerBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable  final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater never attaches the view itself. Attachment happens in the next step, which
        // requires a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.toolbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull final View rootView) {
        // Checks run back_button, close_button, container, toolbar. id tracks the current lookup
        // so the error can name the first view that is missing.
        int id = R.id.back_button;
        final ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.close_button;
            final ImageButton close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.container;
                final FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainerView != null) {
                    id = R.id.toolbar;
                    final CenteredToolbar tb = ViewBindings.findChildViewById(rootView, id);
                    if (tb != null) {
                        // A rootView that is not a FrameLayout fails this cast with
                        // ClassCastException.
                        return new ToolbarContainerBinding(
                                (FrameLayout) rootView, back, close, fragmentContainerView, tb
                        );
                    }
                }
            }
        }

        // For example, if only the toolbar is absent, id equals R.id.toolbar when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}

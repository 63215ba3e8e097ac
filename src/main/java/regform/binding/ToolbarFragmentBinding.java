/*
 * Binds the toolbar layout: a ConstraintLayout root holding a ProgressBar, a FragmentContainerView
 * and a MaterialToolbar. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the three children by id in order and returns a binding with all of them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.reg.form.FormResources;

/**
 * <p>
 *   {@code fragment_toolbar} 레이아웃을 위한 ViewBinding.
 * </p>
 */
public final class ToolbarFragmentBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A FragmentContainerView found by id like the other children. The binding only holds the
     * reference and does not touch its fragments.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarFragmentBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ProgressBar progressBar,
        @NonNull FragmentContainerView navHostFragment,
        @NonNull MaterialToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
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
        // Inflating with attach false returns this layout's root instead of the parent. Attaching
        // is done manually afterwards, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(FormResources.LayoutResources.fragment_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is progressBar, navHostFragment, then toolbar. Each step overwrites id so
        // that a failure reports the view being searched for.
        id = FormResources.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = FormResources.id.navHostFragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment != null) {
                id = FormResources.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // Reached only if all three children were found. The cast requires the root to
                    // be a ConstraintLayout and throws ClassCastException otherwise.
                    return new ToolbarFragmentBinding(
                        (ConstraintLayout) rootView,
                        progressBar,
                        navHostFragment,
                        toolbar
                    );
                }
            }
        }
        // Example: if progressBar is found but navHostFragment is not, id still holds
        // navHostFragment and the message names that resource, while toolbar is never searched
        // for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

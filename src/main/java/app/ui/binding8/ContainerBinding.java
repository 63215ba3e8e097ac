/*
 * Wraps a layout whose top view is a ConstraintLayout and which needs no child lookups. inflate
 * builds the container layout, optionally adds it to a parent, and hands the new view to bind,
 * which stores it as both the layout and the root.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;

    public ContainerBinding(@NonNull ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        if (view != null) {
            // The cast throws ClassCastException if the given view is not a ConstraintLayout.
            return new ContainerBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach set to false lets the inflater use the parent for layout
        // params, while the attach step is left to the check below.
        View root = layoutInflater.inflate(R.layout.container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return this.layout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.layout;
    }
}

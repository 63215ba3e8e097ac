/*
 * Holds typed references to a ConstraintLayout root with one MaterialButton child. inflate builds
 * the tree from R.layout.single_button and passes it to bind. FlipperScreenBinding also calls bind
 * for its included layout. bind throws NullPointerException naming the id when the button is
 * absent.
 */
package app.ui.binding12;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import com.google.android.material.button.MaterialButton;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    public SingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the root below, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.single_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleButtonBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        // With a single lookup, no labeled block is needed; the error is raised here with the same
        // message format the other bindings use.
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout, even though the button
        // was found.
        return new SingleButtonBinding((ConstraintLayout) rootView, button);
    }
}

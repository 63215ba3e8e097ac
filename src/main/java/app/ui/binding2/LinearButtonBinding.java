/*
 * Binds a small layout: a LinearLayout root wrapping one Button. inflate creates linear_button
 * detached, attaches it on request, and calls bind. bind finds the button by ID and casts the
 * root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import criteria.R;

public final class LinearButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final android.widget.Button button;

    public LinearButtonBinding(@NonNull LinearLayout rootLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static LinearButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating detached returns the LinearLayout, which becomes the binding's root even when
        // attached below.
        View root = inflater.inflate(
                R.layout.linear_button,
                parent,
                false
        );
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearButtonBinding bind(@NonNull View rootView) {
        int id;

        // The button is found under the action_button ID, the same ID the screen bindings use for
        // their action buttons. A missing button throws NullPointerException naming it.
        id = R.id.action_button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The root is cast, so the layout's top element must be a LinearLayout or a
        // ClassCastException follows.
        return new LinearButtonBinding((LinearLayout)rootView, button);
    }
}

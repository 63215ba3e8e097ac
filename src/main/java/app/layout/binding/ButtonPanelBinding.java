/*
 * Binds the button-panel layout. inflate creates the view tree and passes its root to bind. bind
 * requires a LinearLayout container and a Button below the root, and casts the root itself to
 * ConstraintLayout. That one root object fills both rootView and contentLayout. Lookups run in a
 * fixed order, and the first absent view ends binding with a NullPointerException naming that
 * view's resource.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
                               @NonNull Button button, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.container = container;
        this.button = button;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.button_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        int id = AppIds.RemoteConfig.button_container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);

        if (container != null) {

            // Reassigning id before each lookup keeps the error message on the view that was
            // actually missing. With the container found but no button, id holds the button id
            // when the throw below runs.
            id = AppIds.RemoteConfig.button;
            final Button button = ViewBindings.findChildViewById(rootView, id);

            if (button != null) {
                return new ButtonPanelBinding((ConstraintLayout) rootView, container, button,
                        (ConstraintLayout) rootView);
            }
        }
        // Reached when either lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

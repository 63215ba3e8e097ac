/*
 * Wraps the inflated button-bar layout in a typed holder. inflate builds the view tree from
 * AppIds.layout.button_bar and hands its root to bind. bind looks up the one required Button and
 * casts the root to LinearLayout. The same LinearLayout object is kept in both rootView and
 * buttonContainer, so callers reach it under either name. A missing button stops binding with a
 * NullPointerException that names the button's resource.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout buttonContainer;

    public ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                             @NonNull LinearLayout buttonContainer) {
        this.rootView = rootView;
        this.button = button;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent without adding it. Attaching is then done by hand, so parent must be
        // non-null whenever attachToParent is true.
        final View root = inflater.inflate(AppIds.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {

        int id = AppIds.RemoteConfig.button;
        Button button = ViewBindings.findChildViewById(rootView, id);

        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout buttonContainer = (LinearLayout) rootView;

        return new ButtonBarBinding((LinearLayout) rootView, button, buttonContainer);
    }
}

/*
 * Wraps an inflated or existing view tree holding a Button and a TextView, looked up once by id so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which checks each required child and fails with the resource name of the first one
 * missing.
 */
package app.ui.binding16;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elsadex.R;

public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;
    @NonNull
    public final TextView headerText;

    public ButtonTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button button,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.button = button;
        this.headerText = headerText;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself when asked; attachToParent true with a null parent fails at parent.addView.
     */
    @NonNull
    public static ButtonTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_button_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names whichever view was
        // missing.
        int id = R.id.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                // The cast throws ClassCastException when the root is not a LinearLayout.
                return new ButtonTextBinding((LinearLayout) rootView, button, headerText);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds a LinearLayout that holds a caption TextView and a second TextView with id text, either by
 * inflating its layout or from an existing view. Both inflate overloads go through bind, which
 * requires both children and names the first missing one in the exception.
 */
package app.ui.binding16;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import elsadex.R;

public final class LinearTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView labelText;

    public LinearTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView captionText,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.labelText = labelText;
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
    public static LinearTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only lends layout parameters; the view is added
        // below when attachToParent is true, which then needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.view_linear_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id = R.id.caption_text;
        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText != null) {
            // Overwriting id before each lookup keeps the error message pointing at the view
            // actually missing.
            id = R.id.text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new LinearTextBinding((LinearLayout) rootView, captionText, labelText);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(id)));
    }
}

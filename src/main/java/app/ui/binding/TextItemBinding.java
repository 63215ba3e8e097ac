/*
 * Wraps a layout whose root is a single TextView, exposing that one view as the binding root and
 * as both text fields. Both inflate overloads create the view and pass it to bind, which builds
 * the binding. The one-argument overload inflates with no parent and no attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.text.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {

    @NonNull public final TextView primaryText;

    @NonNull public final TextView secondaryText;

    public TextItemBinding(@NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return primaryText;
    }

    @NonNull
    public TextView getPrimaryText() {
        return primaryText;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent is used only for layout params. When
        // attachToParent is true, the view is added to the parent exactly once, below.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException naming rootView. The cast that follows throws
        // ClassCastException if the root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view serves as both text views.
        TextView secondaryText = (TextView) rootView;

        return new TextItemBinding((TextView) rootView, secondaryText);
    }
}

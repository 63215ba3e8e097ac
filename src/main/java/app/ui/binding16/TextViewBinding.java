/*
 * Binds a layout made of a single TextView: the root is itself the text view, so both fields refer
 * to the same object and no child lookup takes place.
 */
package app.ui.binding16;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elsadex.R;

public final class TextViewBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView headerText;

    public TextViewBinding(
            @NonNull TextView rootView,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextViewBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same pattern as the other bindings: inflate detached, then add to parent on request,
        // which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.view_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // A null root fails with the message "rootView"; a non-TextView root fails at the cast
        // below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root of this layout is the text view itself.
        TextView textView = (TextView) rootView;
        // Unlike the other bind methods, this one never throws a missing-view error.
        return new TextViewBinding(textView, textView);
    }
}

/*
 * Wraps layout R.layout.j3, whose root is a FrameLayout; bind checks and casts that root and looks
 * up no children.
 */
package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import profile.member.R;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; addView runs only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.j3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // Guards against null because the cast below would let null through and build a binding
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        return new FrameLayoutBinding((FrameLayout) rootView);
    }
}

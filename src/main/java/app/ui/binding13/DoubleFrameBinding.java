/*
 * Wraps layout R.layout.k3, whose root is a FrameLayout, with no child lookups; bind exposes that
 * root through both fields.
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

public final class DoubleFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout second;

    public DoubleFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout second) {
        this.rootView = rootView;
        this.second = second;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView follows only when asked, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.k3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleFrameBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java; without this check a binding holding null
        // fields would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout second = (FrameLayout) rootView;

        // rootView and second get the same object, so changes through either field act on one
        // view.
        return new DoubleFrameBinding(second, second);
    }
}

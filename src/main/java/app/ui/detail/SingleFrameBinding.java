/*
 * Wraps a layout whose root is a single FrameLayout. Inflation from R.layout.payment2_single_frame
 * passes the root to bind, which only checks it for null and casts it, with no child lookups.
 * DetailScreenBinding also calls bind on an included view.
 */
package app.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.R;

/**
 * View binding for a layout made of a single FrameLayout.
 */
public final class SingleFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public SingleFrameBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SingleFrameBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.payment2_single_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleFrameBinding bind(@NonNull View root) {
        // Casting null would succeed, so without this check a null root would produce a binding
        // holding null. A non-FrameLayout root still fails at the cast below.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleFrameBinding((FrameLayout) root);
    }
}

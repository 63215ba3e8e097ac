/*
 * Binds the linear_layout layout, a LinearLayout root containing a frame container. bind finds the
 * frame by ID and exposes the root twice, as rootLayout and as innerLayout. inflate builds the
 * tree and delegates to bind.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout innerLayout;

    public LinearLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout innerLayout, @NonNull FrameLayout frameContainer) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.frameContainer = frameContainer;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root of the wrong type throws
        // ClassCastException even when the frame is present.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.frame_container;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameContainer != null) {
            // The same LinearLayout is passed for both the root and inner parameters, so
            // rootLayout and innerLayout always refer to one object.
            return new LinearLayoutBinding(linearLayout, linearLayout, frameContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated against the parent without attaching. The manual addView below
        // needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.linear_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}

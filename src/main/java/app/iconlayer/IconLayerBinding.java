/*
 * View binding whose whole layout is a single IconLayer root. inflate loads icon_layer without
 * attaching it, adds it to the parent when asked, and bind casts the root and wraps it.
 */
package app.iconlayer;

import designlayer.LogHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import bindings.RootViewBinding;

import net.jalvivia.android.design.layer.IconLayer;

public final class IconLayerBinding implements RootViewBinding {

    @NonNull
    public final IconLayer rootView;

    public IconLayerBinding(@NonNull IconLayer rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public IconLayer getRoot() {
        return rootView;
    }

    @NonNull
    public static IconLayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an IconLayer fails here with ClassCastException.
        return new IconLayerBinding((IconLayer) rootView);
    }

    @NonNull
    public static IconLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the attach flag is applied on the next lines instead.
        View root = inflater.inflate(LogHelper.layout.icon_layer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

}

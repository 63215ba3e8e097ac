package app.iconlayer;

import designlayer.LogHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nullness.MaybeNull;
import nullness.NeverNull;

import bindings.RootViewBinding;

import net.jalvivia.android.design.layer.IconLayer;

public final class IconLayerBinding implements RootViewBinding {

    @NeverNull
    public final IconLayer rootView;

    public IconLayerBinding(@NeverNull IconLayer rootView) {
        this.rootView = rootView;
    }

    @Override
    @NeverNull
    public IconLayer getRoot() {
        return rootView;
    }

    /**
     * The root view itself is the IconLayer; the cast throws ClassCastException if the layout root
     * is another view type.
     */
    @NeverNull
    public static IconLayerBinding bind(@NeverNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IconLayerBinding((IconLayer) rootView);
    }

    @NeverNull
    public static IconLayerBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind sees the layout root; attachToParent with a null parent
     * throws NullPointerException.
     */
    @NeverNull
    public static IconLayerBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LogHelper.layout.icon_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}

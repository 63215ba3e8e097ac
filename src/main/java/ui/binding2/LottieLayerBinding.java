/*
 * View binding for a layout whose root is a LottieLayer. inflate and inflateInto inflate that
 * layout and hand the root to bind. bind wraps it so that rootLayer and animationLayer refer to
 * the same view.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mimetia.ViewResources;

import net.jalvivia.android.design.layer.LottieLayer;

import androidx.viewbinding.ViewBinding;

public final class LottieLayerBinding implements ViewBinding {

    @NonNull
    public final LottieLayer rootLayer;

    @NonNull
    public final LottieLayer animationLayer;

    public LottieLayerBinding(@NonNull LottieLayer rootLayer,
            @NonNull LottieLayer animationLayer) {
        this.rootLayer = rootLayer;
        this.animationLayer = animationLayer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayer;
    }

    @NonNull
    public LottieLayer getRootLayer() {
        return rootLayer;
    }

    @NonNull
    public static LottieLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static LottieLayerBinding inflateInto(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(ViewResources.Layouts.lottieLayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the animation layer; any other view type makes this cast throw
        // ClassCastException.
        LottieLayer animator = (LottieLayer) rootView;
        return new LottieLayerBinding(animator, animator);
    }
}

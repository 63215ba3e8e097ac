/*
 * View binding for a layout whose root is a BannerView and that has no bound children. inflate
 * builds the view tree, and bind wraps its root.
 */
package app.payment.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.BannerView;
import net.jalvivia.android.payment.rescue.RescueResources;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final BannerView rootView;

    public BannerBinding(@NonNull BannerView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public BannerView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params. Attaching is
        // done by hand, so a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(RescueResources.Layouts.banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a BannerView, or this cast throws ClassCastException.
        return new BannerBinding((BannerView) rootView);
    }
}

/*
 * Binds the badge_image layout, a single ImageView that is both the root and the only bound view.
 * inflate creates it, attaches it when asked, and delegates to bind, which checks for null and
 * wraps the view; getRoot and getRootImage expose the same instance.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import resources.R;

public final class BadgeImageBinding implements ViewBinding {

    @NonNull
    public final ImageView rootView;

    public BadgeImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ImageView getRootImage() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens separately below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.badge_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ImageView fails here with ClassCastException.
        return new BadgeImageBinding((ImageView) rootView);
    }
}

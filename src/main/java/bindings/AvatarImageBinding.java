/*
 * Binds the avatar_image layout, whose root is itself an ImageView, so the binding holds just that
 * one view. inflate builds the view, optionally attaches it, and passes it to bind, which wraps
 * it; getRoot and getRootImage both return the same object.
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

public final class AvatarImageBinding implements ViewBinding {

    @NonNull
    public final ImageView rootView;

    public AvatarImageBinding(@NonNull ImageView rootView) {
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
    public static AvatarImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach set to false lets the inflater use the parent's layout
        // params without attaching; when attachToParent is true, parent must be non-null because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.avatar_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not an ImageView.
        return new AvatarImageBinding((ImageView) rootView);
    }
}

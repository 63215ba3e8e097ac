/*
 * Binds the photo_image layout, whose root is a lone ImageView that serves as the whole binding.
 * inflate produces the view, attaches it on request, and returns bind's wrapper; getRoot and
 * getRootImage hand back that same view.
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

public final class PhotoImageBinding implements ViewBinding {

    @NonNull
    public final ImageView rootView;

    public PhotoImageBinding(@NonNull ImageView rootView) {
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
    public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the view the parent's layout params; when
        // attachToParent is true, parent must be non-null for addView to work.
        View root = inflater.inflate(R.layout.photo_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the view is not an ImageView the cast throws ClassCastException.
        return new PhotoImageBinding((ImageView) rootView);
    }
}

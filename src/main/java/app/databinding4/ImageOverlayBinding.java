/*
 * Binds the image_overlay layout, a ConstraintLayout root with a single image view. Both inflate
 * overloads build the view and defer to bind, which requires that one child and otherwise throws
 * naming its id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageOverlayBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final ImageView image;

    public ImageOverlayBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static ImageOverlayBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_overlay, parent, false);
        // With true, parent must be non-null, because the inflate call above only borrows its
        // layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ProfilePictureBinding types the same picture id as ProfilePicture, but here the view
            // must be an ImageView.
            id = R.id.picture;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a missing picture is reported before a
            // wrong root type.
            return new ImageOverlayBinding((ConstraintLayout) rootView, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the image_row layout: a LinearLayout root with one required ImageView, found by the id
 * icon_image. inflate builds the layout and may attach it to a parent. bind checks the child and
 * builds the binding, or throws with the resource name of the missing id.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageRowBinding implements ViewBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView iconImage;

    public ImageRowBinding(@NonNull android.widget.LinearLayout rootLayout, @NonNull android.widget.ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; when attachToParent is true it must not be
        // null, or addView throws.
        View root = inflater.inflate(net.jalvivia.android.reg.form.FormResources.LayoutResources.image_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required child view was not found; id holds the missing one.
        missingId: {
            // The only lookup. ImageTextRowBinding looks up the same icon_image id, so any root
            // that ImageTextRowBinding can bind would also pass this check.
            id = net.jalvivia.android.reg.form.FormResources.id.icon_image;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after the icon is found, so a wrong root type fails
            // here with a ClassCastException.
            return new ImageRowBinding((android.widget.LinearLayout) rootView, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error names the id by its full resource name rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

}

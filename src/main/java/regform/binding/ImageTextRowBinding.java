/*
 * Binds the image_text_row layout: a LinearLayout root with an ImageView and a TextView, found by
 * the ids icon_image and row_title_text. inflate builds the layout, may add it to a parent, and
 * then calls bind. bind checks the two ids in order and throws with the resource name of the first
 * one missing, or builds the binding.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView titleText;

    public ImageTextRowBinding(@NonNull android.widget.LinearLayout rootLayout, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false only shapes the layout params; adding the view
        // is left to the check below.
        View root = inflater.inflate(net.jalvivia.android.reg.form.FormResources.LayoutResources.image_text_row, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required child view was not found; id holds the missing one.
        missingId: {
            // Uses the same icon_image id as ImageRowBinding, so both bindings find the icon in
            // the same way.
            id = net.jalvivia.android.reg.form.FormResources.id.icon_image;
            android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Checked second, so if both views are missing the message names icon_image, not
            // row_title_text.
            id = net.jalvivia.android.reg.form.FormResources.id.row_title_text;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type surfaces
            // here as a ClassCastException.
            return new ImageTextRowBinding((android.widget.LinearLayout) rootView, iconImage, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull fields from ever holding null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

}

/*
 * Holds the views of the buttons_card layout: two buttons, two images, a title and a description.
 * inflate builds the tree from that layout and passes the root to bind. bind looks up each view by
 * ID in a fixed order and builds the holder only when all six are present. getRoot and
 * getRootLayout return the same ConstraintLayout root.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ButtonsCardBinding implements ViewBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView titleText;

    public ButtonsCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button primaryButton, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button secondaryButton) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static ButtonsCardBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so after a failed check it still holds that view's
        // ID. The order is primary, left, right, title, description, secondary. If, say,
        // left_image is absent, the message names left_image and the later views are never
        // searched.
        int i = R.id.primary_button;
        Button primaryButton = (Button) ViewBindings.findChildViewById(view, i);
        if (primaryButton != null) {
            i = R.id.left_image;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, i);
            if (leftImage != null) {
                i = R.id.right_image;
                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, i);
                if (rightImage != null) {
                    // The title field is filled from the card_title_text ID, not an ID matching
                    // the field name.
                    i = R.id.card_title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (titleText != null) {
                        i = R.id.description_text;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (descriptionText != null) {
                            i = R.id.secondary_button;
                            Button secondaryButton = (Button) ViewBindings.findChildViewById(view, i);
                            if (secondaryButton != null) {
                                // The passed view is cast as the root, so it must itself be a
                                // ConstraintLayout or a ClassCastException is thrown.
                                return new ButtonsCardBinding((ConstraintLayout) view, primaryButton, leftImage, rightImage, titleText, descriptionText, secondaryButton);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ButtonsCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonsCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent but without attaching lets the parent's layout params
        // apply. The optional attach below then calls addView, which requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.buttons_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}

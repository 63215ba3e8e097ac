/*
 * Gives typed access to AppResources.Layout.imageButton: an ImageButton, an included layout bound
 * through ContentBinding, and two TextViews, all under a ConstraintLayout root. bind checks the
 * children in order and hands the included layout to ContentBinding.bind as soon as it is found.
 * FlipperBinding uses this bind for its footer.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.lobby.AppResources;

/**
 * View binding implementation for live.lobby.AppResources.Layout.imageButton
 */
public final class ImageButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found under AppResources.Id.closeButton, so the field name and the id differ.
     */
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final ContentBinding contentBinding;
    /**
     * Filled from AppResources.Id.footerText.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Filled from AppResources.Id.captionText.
     */
    @NonNull
    public final TextView subtitleText;

    public ImageButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton imageButton,
            @NonNull ContentBinding contentBinding,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = root;
        this.imageButton = imageButton;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ImageButtonBinding bind(@NonNull View root) {
        int id = AppResources.Id.closeButton;
        final ImageButton imageButton = ViewBindings.findChildViewById(root, id);
        if (imageButton != null) {
            id = AppResources.Id.content;
            final View contentView = ViewBindings.findChildViewById(root, id);
            if (contentView != null) {
                // Called before footerText and captionText are looked up, so its outcome comes
                // first.
                final ContentBinding contentBinding = ContentBinding.bind(contentView);
                id = AppResources.Id.footerText;
                final TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    // Last lookup; if captionText is missing, id still holds it when the exception
                    // is built.
                    id = AppResources.Id.captionText;
                    final TextView subtitleText = ViewBindings.findChildViewById(root, id);
                    if (subtitleText != null) {
                        // The root must be a ConstraintLayout; the cast runs only once all lookups
                        // have passed.
                        final ConstraintLayout layout = (ConstraintLayout)root;
                        return new ImageButtonBinding(layout, imageButton, contentBinding, titleText, subtitleText);
                    }
                }
            }
        }
        // Names the id of the direct lookup that returned null.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; the caller's flag is
        // applied below.
        final View root = inflater.inflate(AppResources.Layout.imageButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
		return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}

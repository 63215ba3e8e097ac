/*
 * Binds a photo layout rooted at a FrameLayout that holds a card, an image, a title and a flipper
 * of content. The parentless inflate forwards to the three-argument form with a null parent and
 * false; that form inflates detached, optionally adds the root to the parent and then binds. bind
 * resolves the five children in order and stops at the first one absent, naming its id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoFlipperBinding implements ViewBinding {
    /**
     * bind casts rootView to this type, so only a FrameLayout root can be bound.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * A FrameLayout found by the id photo_content_layout, unlike rootLayout which comes from
     * casting the root.
     */
    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ViewFlipper flipper;

    public PhotoFlipperBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull FrameLayout contentLayout,
        @NonNull TextView titleView,
        @NonNull ImageView imageView,
        @NonNull MaterialCardView cardView,
        @NonNull ViewFlipper flipper
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.flipper = flipper;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhotoFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned binding's root has no parent
        // yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoFlipperBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflation never attaches; the flag is honoured by addView below, which needs a non-null
        // parent when the flag is true.
        View root = inflater.inflate(R.layout.photo_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoFlipperBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.photo_content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.photo_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.photo_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // card_view and the other ids are searched in the root's subtree only, so a view with
            // the same id elsewhere in the window is not picked up.
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.photo_view_flipper;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            return new PhotoFlipperBinding((FrameLayout) rootView, contentLayout, titleView,
                    imageView, cardView, flipper);
        }
        // id names the failing lookup; with the card found but photo_view_flipper missing, the
        // message names photo_view_flipper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the profile_card layout, a ConstraintLayout holding a card, two chips, two images and
 * several text views, and exposes them as final fields. bind looks up twelve children by ID in a
 * fixed order and stops at the first absent one with a NullPointerException naming its resource.
 * Several fields take their view from an ID with a different name, so the ID each field reads is
 * noted at its lookup.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Here the card is a child found by ID, while in ChipCardBinding the card is the root.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    /**
     * photo and avatar come from different IDs, image and avatar; only photo is cast to
     * ShapeableImageView.
     */
    @NonNull
    public final ShapeableImageView photo;

    @NonNull
    public final TextView age;

    @NonNull
    public final Chip badge;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView bio;

    @NonNull
    public final TextView tagline;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView footer;

    /**
     * Takes thirteen views in field order; bind is the path that confirms each was found before
     * calling this.
     */
    public ProfileCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCardView card,
            @NonNull Chip chip,
            @NonNull ImageView avatar,
            @NonNull TextView name,
            @NonNull ShapeableImageView photo,
            @NonNull TextView age,
            @NonNull Chip badge,
            @NonNull TextView location,
            @NonNull TextView bio,
            @NonNull TextView tagline,
            @NonNull TextView status,
            @NonNull TextView footer) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.chip = chip;
        this.avatar = avatar;
        this.name = name;
        this.photo = photo;
        this.age = age;
        this.badge = badge;
        this.location = location;
        this.bio = bio;
        this.tagline = tagline;
        this.status = status;
        this.footer = footer;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToRoot) {
        // The parent only supplies layout params; attaching, when asked, happens through addView
        // so bind receives the ConstraintLayout root.
        View inflatedView = inflater.inflate(AppIds.layout.profile_card, parent, false);
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the message after the block names the first missing
        // view.
        int viewId;
        View childView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            viewId = AppIds.id.card;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            MaterialCardView card = (MaterialCardView) childView;

            viewId = AppIds.id.chip;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            Chip chip = (Chip) childView;

            viewId = AppIds.id.avatar;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ImageView avatar = (ImageView) childView;

            // name reads the view with ID title.
            viewId = AppIds.id.title;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView name = (TextView) childView;

            // photo reads ID image; if that view is not a ShapeableImageView, the cast throws
            // ClassCastException.
            viewId = AppIds.id.image;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ShapeableImageView photo = (ShapeableImageView) childView;

            // age reads ID subtitle.
            viewId = AppIds.id.subtitle;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView age = (TextView) childView;

            viewId = AppIds.id.badge;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            Chip badge = (Chip) childView;

            // location reads ID value.
            viewId = AppIds.id.value;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView location = (TextView) childView;

            viewId = AppIds.id.bio;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView bio = (TextView) childView;

            viewId = AppIds.id.tagline;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView tagline = (TextView) childView;

            viewId = AppIds.id.status;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView status = (TextView) childView;

            // footer reads ID caption, the last lookup, so a missing caption is reported only when
            // all eleven before it exist.
            viewId = AppIds.id.caption;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView footer = (TextView) childView;

            // The root is cast to ConstraintLayout here, after all twelve lookups.
            return new ProfileCardBinding(
                    (ConstraintLayout) rootView,
                    card,
                    chip,
                    avatar,
                    name,
                    photo,
                    age,
                    badge,
                    location,
                    bio,
                    tagline,
                    status,
                    footer
            );
        }
        // Reached only by break, with viewId holding the ID whose lookup returned null.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

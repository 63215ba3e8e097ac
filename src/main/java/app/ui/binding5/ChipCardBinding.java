/*
 * Wraps the chip_card layout and exposes its card, chip, text and image views as final fields, so
 * callers do not look them up again. The inflate methods build the view tree and pass it to bind.
 * bind casts the root to MaterialCardView, then looks up six children by ID in a fixed order and
 * stops at the first one that is absent. A missing child ends in a NullPointerException naming
 * that ID's resource, and a child of the wrong type ends in a ClassCastException from its cast.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

public final class ChipCardBinding implements ViewBinding {
    /**
     * Root card; bind passes the same instance here and to cardView, so through bind the two
     * fields name one view.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final Chip chip;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView caption;

    /**
     * Stores the views as given without checking them; bind is the path that first confirms each
     * one was found under the root.
     */
    public ChipCardBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialCardView cardView,
            @NonNull Chip chip,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView value,
            @NonNull TextView caption) {
        this.card = card;
        this.cardView = cardView;
        this.chip = chip;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.value = value;
        this.caption = caption;
    }

    @NonNull
    public MaterialCardView getCard() {
        return card;
    }

    /**
     * Returns card, the top of the inflated tree, which is the view to add to a parent or show on
     * screen.
     */
    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

    /**
     * Inflates with no parent, so the card gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static ChipCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ChipCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // The inflater gets false even when the caller asks to attach, so the parent only supplies
        // layout params here and the returned View is the card itself, which bind casts.
        View inflatedView = inflater.inflate(AppIds.layout.chip_card, parent, false);
        // attachToRoot true needs a non-null parent, since addView is called on it directly.
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static ChipCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after an early break the message below names
        // the first missing view.
        int viewId;
        View childView;

        // The root view is the card itself.
        MaterialCardView cardView = (MaterialCardView) rootView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            // Lookups run chip, title, image, subtitle, value, caption; a layout missing both
            // title and caption reports title, and the image ID feeds the icon field.
            viewId = AppIds.id.chip;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            Chip chip = (Chip) childView;

            viewId = AppIds.id.title;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView title = (TextView) childView;

            viewId = AppIds.id.image;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ImageView icon = (ImageView) childView;

            viewId = AppIds.id.subtitle;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView subtitle = (TextView) childView;

            viewId = AppIds.id.value;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView value = (TextView) childView;

            viewId = AppIds.id.caption;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView caption = (TextView) childView;

            // cardView is passed twice, once for card and once for cardView.
            return new ChipCardBinding(
                    cardView,
                    cardView,
                    chip,
                    title,
                    icon,
                    subtitle,
                    value,
                    caption
            );
        }
        // Reached only through a break, with viewId holding the ID whose lookup returned null;
        // getResourceName turns it into its full resource name for the message.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

/*
 * Binds the summary_card layout, whose root is a MaterialCardView, and exposes its title, icon and
 * text views as final fields. bind casts the root before any lookup, then finds five children by
 * ID in order and stops at the first absent one with a NullPointerException naming it. Its lookups
 * use the same IDs as ChipCardBinding's, apart from chip.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

public final class SummaryCardBinding implements ViewBinding {
    /**
     * Root card; bind passes the same instance here and to cardView.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialCardView cardView;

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
     * Stores the views as given without checking them; bind confirms each was found before calling
     * this.
     */
    public SummaryCardBinding(
            @NonNull MaterialCardView card,
            @NonNull MaterialCardView cardView,
            @NonNull TextView title,
            @NonNull ImageView icon,
            @NonNull TextView subtitle,
            @NonNull TextView value,
            @NonNull TextView caption) {
        this.card = card;
        this.cardView = cardView;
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

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root card, the view to add to a parent or show on screen.
        return card;
    }

    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SummaryCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToRoot) {
        // The parent only supplies layout params; attaching, when asked, happens through addView
        // so the returned View is the card that bind casts.
        View inflatedView = inflater.inflate(AppIds.layout.summary_card, parent, false);
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static SummaryCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the message names the first missing view.
        int viewId;
        View childView;

        // The root view is the card itself.
        MaterialCardView cardView = (MaterialCardView) rootView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            // The root was cast before the block, so a root that is not a MaterialCardView throws
            // ClassCastException before any child is searched.
            viewId = AppIds.id.title;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView title = (TextView) childView;

            // The image ID feeds the field named icon.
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

            // cardView goes in twice, filling both card and cardView.
            return new SummaryCardBinding(
                    cardView,
                    cardView,
                    title,
                    icon,
                    subtitle,
                    value,
                    caption
            );
        }
        // Reached only by break, with viewId holding the ID whose lookup returned null.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

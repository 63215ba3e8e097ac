/*
 * Holds typed references into the card layout. inflate builds the tree and calls bind, which casts
 * the root to MaterialCardView. bind then requires, in order, a title TextView, an icon ImageView
 * and a subtitle TextView among the root's descendants. rootView and cardView both refer to the
 * same root object. The first lookup that comes back null ends binding with a NullPointerException
 * naming that view's resource.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.members.factory.AppIds;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    public CardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
                        @NonNull TextView titleText, @NonNull ImageView iconImage,
                        @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {

        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when every child view exists.
        MaterialCardView cardView = (MaterialCardView) rootView;

        int id = AppIds.RemoteConfig.card_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);

        if (titleText != null) {

            // id is overwritten before each later lookup so that the message below names the view
            // that failed. If the title and icon are found but the subtitle is not, id holds
            // card_subtitle at the throw.
            id = AppIds.RemoteConfig.card_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);

            if (iconImage != null) {

                id = AppIds.RemoteConfig.card_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                if (subtitleText != null) {
                    return new CardBinding((MaterialCardView) rootView, cardView, titleText, iconImage,
                            subtitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

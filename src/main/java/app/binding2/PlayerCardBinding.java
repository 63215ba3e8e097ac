/*
 * Binds the PLAYER_CARD layout, a MaterialCardView root holding a play button, album art, title,
 * artist and subtitle text, an icon, a spacer, a SpotifyPlayerLite and two ConstraintLayout
 * containers. Both inflate methods inflate the layout and hand the root to bind. bind resolves all
 * ten children by id and builds the binding in one constructor call, or throws before constructing
 * if any child is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.jalvivia.android.spotify.player.view.SpotifyPlayerLite;

import resources.ResourceIds.Id;
import resources.ResourceIds.Layout2;

public final class PlayerCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final ImageView albumArt;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Space spacer;

    @NonNull
    public final SpotifyPlayerLite player;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameter order differs from the field declaration order, and bind passes the views in
     * the order it finds them, starting with the play button, so arguments must be matched by name
     * rather than by field position.
     */
    public PlayerCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton playButton,
            @NonNull ConstraintLayout container, @NonNull ImageView albumArt,
            @NonNull TextView titleText, @NonNull SpotifyPlayerLite player,
            @NonNull TextView artistText, @NonNull ConstraintLayout infoContainer, @NonNull ImageView icon,
            @NonNull Space spacer, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.container = container;
        this.albumArt = albumArt;
        this.titleText = titleText;
        this.player = player;
        this.artistText = artistText;
        this.infoContainer = infoContainer;
        this.icon = icon;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater size the card's root
        // from the parent's layout params; the optional addView afterward needs a non-null parent.
        View root = inflater.inflate(Layout2.PLAYER_CARD, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerCardBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed order inside this labeled block, and the first one that
        // returns null breaks out with id left at that lookup's id. If both the title text and the
        // icon were absent, only Id.TITLE_TEXT would be reported, because the search stops there.
        missingId: {
            id = Id.PLAY_BUTTON;
            ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = Id.CONTAINER;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = Id.ALBUM_ART;
            ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
            if (albumArt == null) {
                break missingId;
            }

            id = Id.TITLE_TEXT;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Id.PLAYER is also the id that PlayerPanelBinding resolves as a full SpotifyPlayer,
            // so the view type expected under this id depends on which layout the root came from;
            // here the result is taken as a SpotifyPlayerLite.
            id = Id.PLAYER;
            SpotifyPlayerLite player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = Id.ARTIST_TEXT;
            TextView artistText = ViewBindings.findChildViewById(rootView, id);
            if (artistText == null) {
                break missingId;
            }

            id = Id.INFO_CONTAINER;
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = Id.ICON;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = Id.SPACER;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = Id.SUBTITLE_TEXT;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a view that is not a MaterialCardView
            // fails with ClassCastException only after all ten children were found.
            return new PlayerCardBinding((MaterialCardView) rootView, playButton, container, albumArt,
                    titleText, player, artistText, infoContainer, icon, spacer, subtitleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // carries a readable view name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the PLAYER_PANEL layout, whose LinearLayout root holds header and description text, an
 * action button, a thumbnail, a close icon and a SpotifyPlayer. inflate builds the view tree and
 * passes its root to bind. bind looks up six children one after another and returns a fully
 * populated binding, or throws naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.spotify.player.view.SpotifyPlayer;

import resources.ResourceIds.Id;
import resources.ResourceIds.Layout2;

public final class PlayerPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Typed as the full SpotifyPlayer, while PlayerCardBinding resolves the same Id.PLAYER as a
     * SpotifyPlayerLite.
     */
    @NonNull
    public final SpotifyPlayer player;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatImageView closeIcon;

    public PlayerPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
            @NonNull Button actionButton, @NonNull ImageView thumbnail,
            @NonNull TextView descriptionText, @NonNull AppCompatImageView closeIcon,
            @NonNull SpotifyPlayer player) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.player = player;
        this.descriptionText = descriptionText;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because the root is added
        // separately below; the parent still supplies layout params during inflation.
        View root = inflater.inflate(Layout2.PLAYER_PANEL, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerPanelBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which missing view gets reported: the header text is checked first
        // and the player last, so a layout lacking both would report only Id.HEADER_TEXT.
        missingId: {
            id = Id.HEADER_TEXT;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = Id.ACTION_BUTTON;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Id.THUMBNAIL;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = Id.DESCRIPTION_TEXT;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = Id.CLOSE_ICON;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = Id.PLAYER;
            SpotifyPlayer player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            // Only the root is cast, and the cast happens after all lookups succeed, so a root
            // that is not a LinearLayout surfaces as ClassCastException rather than as the
            // missing-view error.
            return new PlayerPanelBinding((LinearLayout) rootView, headerText, actionButton, thumbnail,
                    descriptionText, closeIcon, player);
        }
        // Reached only through a break, with id naming the failed lookup; the name is resolved
        // through the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a list_item layout with a ConstraintLayout root to eight typed child views: title,
 * subtitle and footer texts, avatar, badge and thumbnail images, a close button and an action
 * button. inflate creates the layout and passes its root to bind. bind resolves each id in
 * declaration order and either constructs the binding or throws a NullPointerException for the
 * first absent id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Holds the view found under the subtitle_text id, not footer_text; the subtitleText field
     * instead uses item_subtitle_text.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Performs no checks, so a caller building it directly skips the id lookups done in bind.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView avatarImage, @NonNull TextView subtitleText,
            @NonNull ImageView badgeImage, @NonNull ImageButton closeButton,
            @NonNull Button actionButton, @NonNull ImageView thumbnailImage,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // The title and subtitle use item_ prefixed ids, separate from the title_text and
            // subtitle_text ids ItemCardBinding binds to its title and subtitle.
            id = R.id.item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.item_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            // close_button and action_button are the same ids ItemCardBinding binds.
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // A layout lacking subtitle_text fails here with a message naming subtitle_text,
            // whatever footer view it has.
            id = R.id.subtitle_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Argument order must match the constructor, with subtitleText third and footerText
            // last; swapping these same-typed TextView arguments would still compile.
            return new ListItemBinding((ConstraintLayout) rootView, titleText, avatarImage,
                    subtitleText, badgeImage, closeButton, actionButton, thumbnailImage, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root bind expects; parent, if
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the double_avatar layout: two avatar image-and-container pairs plus a name label, all
 * under a ConstraintLayout root. inflate creates the layout and hands its root to bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * missing ID. AvatarHeaderBinding uses this class for its avatar_section child, so that call
 * passes the same error on to its caller.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import affinity.R;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;

public final class DoubleAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from ID first_avatar_image, paired with firstAvatar in the same way that
     * secondAvatarImage is paired with secondAvatar.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RoundedAvatarLayout firstAvatar;

    @NonNull
    public final ImageView secondAvatarImage;

    @NonNull
    public final RoundedAvatarLayout secondAvatar;

    @NonNull
    public final TextView nameText;

    public DoubleAvatarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarImage, @NonNull RoundedAvatarLayout firstAvatar,
            @NonNull ImageView secondAvatarImage, @NonNull RoundedAvatarLayout secondAvatar,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstAvatar = firstAvatar;
        this.secondAvatarImage = secondAvatarImage;
        this.secondAvatar = secondAvatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so that bind receives this layout's root. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.double_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleAvatarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searches only below rootView. When it is called from AvatarHeaderBinding, that is
            // the avatar_section subtree, so IDs elsewhere in the header are not matched.
            id = R.id.first_avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.first_avatar;
            RoundedAvatarLayout firstAvatar = ViewBindings.findChildViewById(rootView, id);
            if (firstAvatar == null) {
                break missingId;
            }

            id = R.id.second_avatar_image;
            ImageView secondAvatarImage = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatarImage == null) {
                break missingId;
            }

            // All four avatar views must be present. A layout with only one avatar pair fails here
            // with second_avatar_image or second_avatar named in the message.
            id = R.id.second_avatar;
            RoundedAvatarLayout secondAvatar = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatar == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new DoubleAvatarBinding((ConstraintLayout) rootView, avatarImage, firstAvatar,
                    secondAvatarImage, secondAvatar, nameText);
        }
        // Example: if first_avatar is missing, lookups end at that check, and the message names
        // first_avatar even if later IDs are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

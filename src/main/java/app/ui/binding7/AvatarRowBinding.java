/*
 * Binds the avatar_row layout, whose root is a LinearLayout holding an avatar image, a rounded
 * avatar container and a name label. Both inflate overloads create the layout and delegate to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first one that is absent. DualAvatarRowBinding reuses this class for each of its two rows.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import affinity.R;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;

public final class AvatarRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up separately from avatar below, so callers can set the image directly, independent
     * of the rounded container.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RoundedAvatarLayout avatar;

    @NonNull
    public final TextView nameText;

    public AvatarRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
            @NonNull RoundedAvatarLayout avatar, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.avatar_row, parent, false);
        // Added only after inflation, so that bind still receives the row's own root. A null
        // parent with attachToParent set to true fails at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is avatar_image, avatar, then name_text. This order decides which ID
            // the error message names when several are missing.
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundedAvatarLayout avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, unlike most of the other bindings
            // here, which expect a ConstraintLayout; a wrong type throws ClassCastException.
            return new AvatarRowBinding((LinearLayout) rootView, avatarImage, avatar, nameText);
        }
        // Turns the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

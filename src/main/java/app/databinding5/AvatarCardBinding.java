/*
 * Binds the views of the avatar_card layout: four images, a rounded avatar and a title, all found
 * under a ConstraintLayout root. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the six required children in order and stops at the first missing one by throwing
 * an exception that names its id. On success the root view is stored twice, as rootLayout and as
 * contentLayout.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final RoundedAvatarLayout avatarLayout;
    /**
     * Same object as rootLayout; bind passes the root view for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field order, so positional callers must follow this list: root,
     * three images, avatar, fourth image, title, content layout.
     */
    public AvatarCardBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull ImageView firstImage,
        @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
        @NonNull RoundedAvatarLayout avatarLayout, @NonNull ImageView fourthImage,
        @NonNull TextView titleView, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.avatarLayout = avatarLayout;
        this.fourthImage = fourthImage;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view. A given parent only supplies layout
        // params, and addView below attaches the view when asked. Passing attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.avatar_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarCardBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first child view that is not found.
        missingId: {
            // Lookups run in a fixed order and each one sets id first, so a break leaves id naming
            // the earliest missing view. With the avatar missing, the three images pass and the
            // message names card_avatar.
            id = R.id.card_image_one;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.card_image_two;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.card_image_three;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = R.id.card_avatar;
            RoundedAvatarLayout avatarLayout = (RoundedAvatarLayout) ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }
            id = R.id.card_image_four;
            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }
            id = R.id.card_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast only here, so a wrong root type throws ClassCastException after all
            // six lookups succeed, not before.
            return new AvatarCardBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, avatarLayout, fourthImage, titleView, (ConstraintLayout) rootView);
        }
        // Converts the id left by the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

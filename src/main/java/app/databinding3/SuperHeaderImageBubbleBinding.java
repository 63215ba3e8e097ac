/*
 * Binds the super_header_image_bubble layout: a SuperHeaderInvitationBubbleView root holding a
 * title, a content layout, a shapeable avatar image and a subtitle. inflate builds the tree and
 * hands the root to bind. bind looks up all four children by ID and fails on the first one
 * missing. This mirrors SuperHeaderBubbleBinding, with an extra avatar lookup placed between
 * content and subtitle.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import net.jalvivia.android.design.SuperHeaderInvitationBubbleView;

public final class SuperHeaderImageBubbleBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SuperHeaderInvitationBubbleView rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public SuperHeaderImageBubbleBinding(@NonNull SuperHeaderInvitationBubbleView rootView, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static SuperHeaderImageBubbleBinding bind(@NonNull View view) {
        // i holds the ID of each lookup in turn, so the exception names the view that failed. If
        // avatar_image is absent, the subtitle is never searched and the message names
        // avatar_image.
        int i = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
        if (titleText != null) {
            i = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (contentLayout != null) {
                i = R.id.avatar_image;
                // The avatar is cast to ShapeableImageView, so an avatar_image view of another
                // class throws ClassCastException.
                ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
                if (avatarImage != null) {
                    i = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        // The root is kept as rootView by cast; getRoot and getRootView return
                        // this same object.
                        return new SuperHeaderImageBubbleBinding((SuperHeaderInvitationBubbleView) view, titleText, contentLayout, avatarImage, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SuperHeaderImageBubbleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SuperHeaderImageBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params but is not attached to here. Attaching below requires
        // a non-null parent.
        View root = layoutInflater.inflate(R.layout.super_header_image_bubble, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public SuperHeaderInvitationBubbleView getRootView() {
        return this.rootView;
    }
}

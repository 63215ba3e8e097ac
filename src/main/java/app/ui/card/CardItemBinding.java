/*
 * Binds the feedback card item layout. inflate and inflateWithParent build the view tree from
 * R.layout.feedback_card_item and hand its root to bind. bind looks up seven required children by
 * ID and builds the binding from them. The root itself must be a MaterialCardView, and it is
 * returned by both getRoot and getRootCard. All fields are final and set once in the constructor,
 * so each binding keeps the view references found when bind ran.
 */
package app.ui.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.R;

/**
 * View binding for the card item layout.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FloatingActionButton chatButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FloatingActionButton likeButton;

    @NonNull
    public final FloatingActionButton shareButton;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the title, image and badge come before the three
     * buttons. Pass arguments by this signature, not by the field layout.
     */
    public CardItemBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull ImageView imageView,
            @NonNull ImageView badgeImage,
            @NonNull FloatingActionButton chatButton,
            @NonNull FloatingActionButton likeButton,
            @NonNull FloatingActionButton shareButton
    ) {
        this.rootCard = rootCard;
        this.contentLayout = contentLayout;
        this.chatButton = chatButton;
        this.imageView = imageView;
        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }

    @NonNull
    public MaterialCardView getRootCard() {
        return rootCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootCard, typed as View to satisfy ViewBinding.
        return rootCard;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent until it
        // is added to one.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // is done by hand below, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.feedback_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View root) {
        // Each lookup searches the root's descendants by ID, and the first missing one stops
        // binding with a NullPointerException naming the resource. For example, a layout without
        // title_text fails at the second check, after content_layout was found. The casts assume
        // each ID is on a view of the declared type; otherwise they throw ClassCastException.
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.badge_image;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (badgeImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.chat_button;
        FloatingActionButton chatButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
        if (chatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.like_button;
        FloatingActionButton likeButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
        if (likeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.share_button;
        FloatingActionButton shareButton = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The root must be a MaterialCardView; this cast runs only after all seven children were
        // found.
        return new CardItemBinding(
                (MaterialCardView) root,
                contentLayout,
                titleText,
                imageView,
                badgeImage,
                chatButton,
                likeButton,
                shareButton
        );
    }
}

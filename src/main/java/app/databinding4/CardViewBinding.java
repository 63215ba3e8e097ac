/*
 * Holds typed references into the card_view layout, whose root is a MaterialCardView containing a
 * button, an image, a content ConstraintLayout and a text view. Both inflate overloads build the
 * layout and hand its root to bind, which finds each child by id, casts the root, and throws with
 * the id of the first missing child.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CardViewBinding implements ViewBinding {

    /**
     * Same object as card, since the constructor receives the root view in both positions.
     */
    @NonNull public final MaterialCardView rootCard;

    @NonNull public final Button button;

    @NonNull public final MaterialCardView card;

    @NonNull public final ImageView imageView;

    @NonNull public final ConstraintLayout container;

    @NonNull public final TextView textView;

    public CardViewBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull Button button,
            @NonNull MaterialCardView card,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout container,
            @NonNull TextView textView) {
        this.rootCard = rootCard;
        this.button = button;
        this.card = card;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the card itself, because the root of this layout is a MaterialCardView rather
        // than a ConstraintLayout.
        return rootCard;
    }

    @NonNull
    public MaterialCardView getRootCard() {
        return rootCard;
    }

    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static CardViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_view, parent, false);
        // A true flag needs a non-null parent, and because the inflate call above never attaches,
        // this is the only place the card is added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // A root that is not a MaterialCardView fails here with a ClassCastException once the
            // button was found, not with the missing-ID message.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.cardImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.cardContent;
            // Unlike the root, the content container is a separate child found by its own id.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.cardText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // card appears twice, so rootCard and card hold one instance.
            return new CardViewBinding(card, button, card, imageView, container, textView);
        }
        // id holds the last id tried, which is the missing one: with no cardText child, for
        // example, the message ends in id/cardText after the package name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the item_card layout, whose root is a MaterialCardView holding a button, an image and two
 * text views. inflate creates the view, optionally adds it to a parent, and passes it to bind.
 * bind looks each child up by ID and builds the binding, and getCard and getRoot both return the
 * card.
 */
package app.ui.binding14;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import profilelist.R;

public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public ItemCardBinding(
        @NonNull MaterialCardView card,
        @NonNull Button button,
        @NonNull ImageView image,
        @NonNull TextView primaryText,
        @NonNull TextView secondaryText
    ) {
        this.card = card;
        this.button = button;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button, image, primary text, secondary text and stop at the first null,
        // leaving id on that view; if the button exists but the image does not, the message names
        // card_image.
        id = R.id.card_button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.card_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.card_primary_text;
                TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                if (primaryText != null) {
                    id = R.id.card_secondary_text;
                    TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryText != null) {
                        // A layout root of any type other than MaterialCardView throws
                        // ClassCastException here, after all four children were found.
                        return new ItemCardBinding(
                            ((MaterialCardView)rootView), button, image, primaryText, secondaryText
                        );
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here; with attachToParent true it must be
        // non-null, since addView is called on it.
        View rootView = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public MaterialCardView getCard() {
        return card;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }
}

/*
 * Holds typed references to the views of the card_item layout, so callers can use them without
 * their own lookups. The inflate methods create the layout and pass it to bind, which finds each
 * required child by ID and builds the binding. The root view itself serves as the card. When a
 * child is missing, bind fails with an exception that names that ID.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import profilelist.R;

public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CardItemBinding(
            @NonNull final MaterialCardView card, @NonNull final Button actionButton, @NonNull final ImageView icon,
            @NonNull final TextView titleText,    @NonNull final TextView subtitleText
    ) {
        this.card        = card;
        this.actionButton = actionButton;
        this.icon         = icon;
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return card;
    }

    /**
     * Returns the same object as getRoot, typed as the card.
     */
    @NonNull
    public MaterialCardView getRootView() {
        return card;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable  final ViewGroup     parent,
            final boolean attachToParent
    ) {
        // Always inflates unattached and adds the view by hand afterwards. A true attachToParent
        // therefore needs a non-null parent, or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup, so after a null result it still holds the ID that
        // failed. Lookups run in the order action_button, icon, title_text, subtitle_text, and the
        // first missing view stops the chain.
        int id = R.id.action_button;
        final Button btn = ViewBindings.findChildViewById(rootView, id);
        if (btn != null) {
            id = R.id.icon;
            final ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.title_text;
                final TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.subtitle_text;
                    final TextView sub = ViewBindings.findChildViewById(rootView, id);
                    if (sub != null) {
                        // The root is cast to MaterialCardView, so a root of any other type throws
                        // ClassCastException.
                        return new CardItemBinding(
                                (MaterialCardView) rootView, btn, icon, title, sub
                        );
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, a missing icon leaves id at
        // R.id.icon, and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}

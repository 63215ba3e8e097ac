/*
 * View binding for a layout whose root view is a MaterialCardView. inflate loads the card_pair
 * layout without attaching it, adds it to the parent by hand when asked, then passes the root to
 * bind. bind casts the root and stores that one view in both fields.
 */
package app.cytanix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import analytics.events.MessageBuilder;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import bindings.RootViewBinding;

public final class CytaNixBinding implements RootViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView firstCard;

    public CytaNixBinding(
        @NonNull MaterialCardView rootView,
        @NonNull MaterialCardView firstCard
    ) {
        this.rootView = rootView;
        this.firstCard = firstCard;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CytaNixBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming the argument even when a caller
        // ignores the @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the card, so a layout whose root is not a MaterialCardView fails here
        // with ClassCastException.
        MaterialCardView firstCard = (MaterialCardView) rootView;

        // rootView and firstCard always refer to the same object.
        return new CytaNixBinding(firstCard, firstCard);
    }

    @NonNull
    public static CytaNixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CytaNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach false so layout params come from the parent while
        // adding stays under the flag below.
        View root = inflater.inflate(MessageBuilder.layout.card_pair, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

}

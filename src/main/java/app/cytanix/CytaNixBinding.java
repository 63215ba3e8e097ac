package app.cytanix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import analytics.events.MessageBuilder;

import nullness.MaybeNull;
import nullness.NeverNull;

import bindings.RootViewBinding;

/**
 * Both fields point at the same card view, because the layout root is the card itself.
 */
public final class CytaNixBinding implements RootViewBinding {

    @NeverNull
    public final MaterialCardView rootView;

    @NeverNull
    public final MaterialCardView firstCard;

    public CytaNixBinding(
        @NeverNull MaterialCardView rootView,
        @NeverNull MaterialCardView firstCard
    ) {
        this.rootView = rootView;
        this.firstCard = firstCard;
    }

    @Override
    @NeverNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The root must be a MaterialCardView; any other view makes the cast throw ClassCastException.
     */
    @NeverNull
    public static CytaNixBinding bind(@NeverNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MaterialCardView firstCard = (MaterialCardView) rootView;

        // The same view is passed as rootView and firstCard.
        return new CytaNixBinding(firstCard, firstCard);
    }

    @NeverNull
    public static CytaNixBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind receives the layout root; attachToParent with a null parent throws
     * NullPointerException.
     */
    @NeverNull
    public static CytaNixBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(MessageBuilder.layout.card_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}

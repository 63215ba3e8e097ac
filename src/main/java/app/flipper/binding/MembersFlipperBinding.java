/*
 * Binds the members_flipper layout, whose root is a ViewFlipper that contains the empty-state
 * card. bind finds the child with id empty_state_card, throws if it is absent, and hands that
 * child to CardBinding.bind. A missing image or button inside the card therefore surfaces as
 * CardBinding's error. The root appears twice in the result, once as rootView and once as flipper.
 */
package app.flipper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersFlipperBinding implements ViewBinding {

    @NonNull
    public final ViewFlipper rootView;

    @NonNull
    public final CardBinding innerBinding;

    @NonNull
    public final ViewFlipper flipper;

    public MembersFlipperBinding(@NonNull ViewFlipper rootView, @NonNull CardBinding innerBinding, @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.innerBinding = innerBinding;
        this.flipper = flipper;
    }

    @NonNull
    public ViewFlipper getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MembersFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent but not attached, so its layout params come from
        // the parent; a null parent combined with attachToParent true throws NullPointerException
        // on the add.
        View root = inflater.inflate(R.layout.members_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersFlipperBinding bind(@NonNull View rootView) {
        // The card is looked up before the root is cast, so a missing card is reported even when
        // the root is not a ViewFlipper.
        int innerId = R.id.empty_state_card;
        View inner = ViewBindings.findChildViewById(rootView, innerId);
        if (inner == null) {
            String resourceName = rootView.getResources().getResourceName(innerId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CardBinding innerBinding = CardBinding.bind(inner);
        // The root itself must be the ViewFlipper, or this cast throws ClassCastException.
        ViewFlipper viewFlipper = (ViewFlipper) rootView;
        return new MembersFlipperBinding(viewFlipper, innerBinding, viewFlipper);
    }
}

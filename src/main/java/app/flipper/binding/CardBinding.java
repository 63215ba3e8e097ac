/*
 * Binds a card layout holding an image and an action button to typed fields. inflate builds the
 * view tree from R.layout.empty_state and hands it to bind. bind looks up each required child by
 * id and either returns a binding that holds all three views or throws, naming the first id it
 * could not find. getRootView and getRoot both return the same root card.
 */
package app.flipper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button actionButton;

    public CardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.image = image;
        this.actionButton = actionButton;
    }

    @NonNull
    public MaterialCardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from
        // the parent without adding the view; the add happens below only when it is requested.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view is reported by its name
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // The root must be a MaterialCardView, or this cast throws ClassCastException.
                return new CardBinding((MaterialCardView) rootView, image, actionButton);
            }
        }
        // id still holds the last id tried, so a missing button reports action_button even though
        // the image was found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * View binding for a ConstraintLayout that holds an action button, an image and three text views.
 * inflate creates the promo layout and passes the root to bind, which looks up the five children
 * by id in a fixed order and casts each one. ContentLayoutBinding calls bind on its banner view,
 * so the same checks apply to that nested layout. If a child is missing, binding stops with a
 * NullPointerException naming the first missing id.
 */
package app.ui.layouts;

import genderchange.Resources2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PromoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    public PromoBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView title, @NonNull ImageView image, @NonNull TextView subtitle,
            @NonNull TextView caption) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. Attaching is done with addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(Resources2.Layouts.promo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block keeps the id of the first missing child view.
        missingId: {
            // action_button is checked first. So if it and promo_image are both absent, the
            // message names only action_button.
            id = Resources2.Ids.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Resources2.Ids.promo_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Resources2.Ids.promo_image;
            // A child with this id but of another view type throws ClassCastException instead of
            // the missing-view exception.
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = Resources2.Ids.promo_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = Resources2.Ids.promo_caption;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Reached only when all five children exist. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new PromoBinding((ConstraintLayout) rootView, actionButton, title, image,
                    subtitle, caption);
        }
        // getResourceName gives the id's full package:type/entry name for the message. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

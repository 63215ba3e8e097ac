/*
 * Holds typed references to the views of the consent_item layout: a ConstraintLayout root with two
 * TextViews and a SwitchMaterial. The inflate methods build the view tree and pass it to bind.
 * bind looks up each child by id and either returns a filled binding or throws, naming the first
 * id it could not find.
 */
package app.ui.binding21;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import settings.R;

public final class ConsentItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final SwitchMaterial toggle;

    public ConsentItemBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull TextView titleText,
                              @NonNull TextView descriptionText,
                              @NonNull SwitchMaterial toggle) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.toggle = toggle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout for callers that need the
        // layout class.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params are resolved, but the view is not attached here.
        // It is added by hand below, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.consent_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConsentItemBinding bind(@NonNull View view) {
        View child;
        // Ids are tried in order and id keeps the one being looked up, so a failure names the first
        // missing view.
        int id = R.id.title;
        // The first missing child view leaves the loop with id set to it
        do {
        // A view found under this id but of another class fails the cast below with
        // ClassCastException, not with the missing-view NullPointerException.
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView titleText = (TextView) child;

        id = R.id.description;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        TextView descriptionText = (TextView) child;

        id = R.id.toggle;
        child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            break;
        }
        SwitchMaterial toggle = (SwitchMaterial) child;

        // The root itself must be a ConstraintLayout, or this cast throws.
        return new ConsentItemBinding((ConstraintLayout) view, titleText, descriptionText, toggle);
        } while (false);

        // Reached only by a break out of the loop, with id holding the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}

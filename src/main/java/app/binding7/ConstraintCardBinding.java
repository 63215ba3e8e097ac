/*
 * Binds the constraint_card layout, a ConstraintLayout root holding a header (title, icon and
 * divider), a button and three icon-and-text pairs. inflate creates the tree and defers to bind.
 * bind searches beneath the root for each of ten IDs in turn and fails on the first one that is
 * absent. Only then does it wrap the root and children in this holder, whose final fields are all
 * non-null once construction succeeds.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import call.activation.ui.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    /**
     * Typed as plain View, so bind accepts any widget class that carries the divider ID.
     */
    @NonNull
    public final View divider;

    /**
     * Resolved from the generic icon ID; the header image comes from header_icon instead.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView rightText;

    /**
     * Paired with endText, which comes from the subtitle ID.
     */
    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView endText;

    public ConstraintCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button,
            @NonNull TextView titleView,
            @NonNull ImageView iconView,
            @NonNull View divider,
            @NonNull ImageView leftIcon,
            @NonNull TextView leftText,
            @NonNull ImageView rightIcon,
            @NonNull TextView rightText,
            @NonNull ImageView endIcon,
            @NonNull TextView endText
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;
        this.endIcon = endIcon;
        this.endText = endText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflating with no parent means the root's XML layout parameters are not applied, and the
     * caller must add the returned root to a container itself.
     */
    @NonNull
    public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R2.Layout2.constraint_card, parent, false);

        // Attaching after inflation keeps the return value as the card root. With attachToParent
        // true and a null parent, this call throws NullPointerException.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View view) {

        int id;

        // Each step assigns id before the lookup so that missing(view, id) reports exactly the ID
        // that failed. For example, if header_icon is absent, card_button and header_title have
        // already been found and the message names header_icon.
        id = R2.Id.card_button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button == null)
            throw missing(view, id);

        id = R2.Id.header_title;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null)
            throw missing(view, id);

        id = R2.Id.header_icon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null)
            throw missing(view, id);

        id = R2.Id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null)
            throw missing(view, id);

        id = R2.Id.icon;
        ImageView leftIcon = ViewBindings.findChildViewById(view, id);
        if (leftIcon == null)
            throw missing(view, id);

        id = R2.Id.first_text;
        TextView leftText = ViewBindings.findChildViewById(view, id);
        if (leftText == null)
            throw missing(view, id);

        id = R2.Id.second_icon;
        ImageView rightIcon = ViewBindings.findChildViewById(view, id);
        if (rightIcon == null)
            throw missing(view, id);

        id = R2.Id.second_text;
        TextView rightText = ViewBindings.findChildViewById(view, id);
        if (rightText == null)
            throw missing(view, id);

        id = R2.Id.third_icon;
        ImageView endIcon = ViewBindings.findChildViewById(view, id);
        if (endIcon == null)
            throw missing(view, id);

        id = R2.Id.subtitle;
        TextView endText = ViewBindings.findChildViewById(view, id);
        if (endText == null)
            throw missing(view, id);

        // Because the root is cast last, a root that is not a ConstraintLayout is reported as
        // ClassCastException only after all ten children were found.
        return new ConstraintCardBinding(
                (ConstraintLayout) view,
                button,
                titleView,
                iconView,
                divider,
                leftIcon,
                leftText,
                rightIcon,
                rightText,
                endIcon,
                endText
        );
    }

    /**
     * The message text comes from the view's own Resources, so it carries the package, type and
     * entry of the ID. An ID those resources do not know makes getResourceName throw instead.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

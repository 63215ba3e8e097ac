/*
 * Binds the constraint_form layout, a ConstraintLayout root with a header of title, icon and
 * divider, two buttons and three icon-and-text pairs. It follows the card binding's shape but adds
 * a button found by action_button and looks up its main button by the plain button ID instead of
 * card_button. inflate builds the tree and calls bind. bind resolves all eleven children before it
 * constructs the holder, so no field of a returned binding is null.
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

public final class ConstraintFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Declared between leftIcon and leftText, and the constructor and bind keep that same order,
     * so positional arguments must follow it.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final ImageView middleIcon;

    @NonNull
    public final TextView middleText;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView endText;

    public ConstraintFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button button,
            @NonNull TextView titleView,
            @NonNull ImageView iconView,
            @NonNull View divider,
            @NonNull ImageView leftIcon,
            @NonNull Button actionButton,
            @NonNull TextView leftText,
            @NonNull ImageView middleIcon,
            @NonNull TextView middleText,
            @NonNull ImageView endIcon,
            @NonNull TextView endText
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.actionButton = actionButton;
        this.leftText = leftText;
        this.middleIcon = middleIcon;
        this.middleText = middleText;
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

    @NonNull
    public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout parameters. The root is attached by hand
     * afterwards, so the method returns a binding for the new form whether or not it was attached.
     */
    @NonNull
    public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R2.Layout2.constraint_form, parent, false);

        // A null parent with attachToParent true throws NullPointerException here, before any
        // binding is made.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static ConstraintFormBinding bind(@NonNull View view) {

        int id;

        // Eleven lookups follow in the order the constructor expects. The first one that returns
        // null ends bind, and the later IDs are never checked.
        id = R2.Id.button;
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

        id = R2.Id.action_button;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null)
            throw missing(view, id);

        id = R2.Id.first_text;
        TextView leftText = ViewBindings.findChildViewById(view, id);
        if (leftText == null)
            throw missing(view, id);

        id = R2.Id.second_icon;
        ImageView middleIcon = ViewBindings.findChildViewById(view, id);
        if (middleIcon == null)
            throw missing(view, id);

        id = R2.Id.second_text;
        TextView middleText = ViewBindings.findChildViewById(view, id);
        if (middleText == null)
            throw missing(view, id);

        id = R2.Id.third_icon;
        ImageView endIcon = ViewBindings.findChildViewById(view, id);
        if (endIcon == null)
            throw missing(view, id);

        // endText comes from the subtitle ID, which several other bindings also use for their last
        // text view.
        id = R2.Id.subtitle;
        TextView endText = ViewBindings.findChildViewById(view, id);
        if (endText == null)
            throw missing(view, id);

        // Arguments are positional and several share a type, so swapping two ImageView or two
        // TextView arguments would still compile but would bind the wrong views.
        return new ConstraintFormBinding(
                (ConstraintLayout) view,
                button,
                titleView,
                iconView,
                divider,
                leftIcon,
                actionButton,
                leftText,
                middleIcon,
                middleText,
                endIcon,
                endText
        );
    }

    /**
     * Signals a missing child with NullPointerException. The message carries the resource name
     * that getResourceName builds from the package, type and entry of the ID.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

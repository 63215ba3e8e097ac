/*
 * Binds the dual_button layout, a LinearLayout root with two buttons, a title, an icon and a
 * subtitle. Both inflate overloads end in bind, which finds the five children by ID, throws on the
 * first one that is absent, and only then builds this holder. FlipperBinding also binds it as one
 * of its pages.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import call.activation.ui.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Resolved from the primary_button ID.
     */
    @NonNull
    public final Button primaryButton;

    /**
     * Resolved from the plain button ID, which the other layouts use for their main button.
     */
    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    public DualButtonBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull TextView titleView,
            @NonNull ImageView iconView,
            @NonNull TextView subtitleView
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToRoot stays false so that the inflated root, not parent, is returned and can be
        // handed to bind.
        View root = inflater.inflate(R2.Layout2.dual_button, parent, false);

        // Requires a non-null parent; the one-argument overload never takes this branch.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static DualButtonBinding bind(@NonNull View view) {

        int id;

        id = R2.Id.primary_button;
        Button primaryButton = ViewBindings.findChildViewById(view, id);
        if (primaryButton == null)
            throw missing(view, id);

        id = R2.Id.button;
        Button secondaryButton = ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null)
            throw missing(view, id);

        id = R2.Id.title;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null)
            throw missing(view, id);

        id = R2.Id.icon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null)
            throw missing(view, id);

        id = R2.Id.subtitle;
        TextView subtitleView = ViewBindings.findChildViewById(view, id);
        if (subtitleView == null)
            throw missing(view, id);

        // The root must be a LinearLayout. Otherwise the cast throws ClassCastException, after all
        // lookups have passed.
        return new DualButtonBinding(
                (LinearLayout) view,
                primaryButton,
                secondaryButton,
                titleView,
                iconView,
                subtitleView
        );
    }

    /**
     * Shared failure path for every lookup: it builds the exception, and the caller throws it.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

/*
 * Binds the linear_item layout: a LinearLayout root with a button, title, icon and subtitle.
 * inflate creates the tree and passes it to bind. bind resolves the four children by ID and stops
 * at the first absent one with a NullPointerException naming it. Otherwise it returns a holder
 * with every field set.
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

public final class LinearItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    public LinearItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Button button,
            @NonNull TextView titleView,
            @NonNull ImageView iconView,
            @NonNull TextView subtitleView
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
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
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Returns the inflated root itself, because attachToRoot is false.
        View root = inflater.inflate(R2.Layout2.linear_item, parent, false);

        // When attachToParent is true, a null parent throws NullPointerException here.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View view) {

        int id;

        id = R2.Id.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button == null)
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

        // Has the same shape as the divider binding without the divider. The root cast fails
        // unless the root is a LinearLayout.
        return new LinearItemBinding(
                (LinearLayout) view,
                button,
                titleView,
                iconView,
                subtitleView
        );
    }

    /**
     * Creates the exception for the caller to throw, naming the missing ID in full.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

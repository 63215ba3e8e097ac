/*
 * Binds the linear_divider_item layout: a LinearLayout root with a button, title, divider, icon
 * and subtitle. inflate builds the tree and calls bind. bind resolves the five children by ID in
 * order, throws for the first one that is absent, and then wraps them, so a returned binding holds
 * only non-null views.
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

public final class LinearDividerBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleView;

    /**
     * Kept as plain View, so any widget class carrying the divider ID satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    public LinearDividerBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull Button button,
            @NonNull TextView titleView,
            @NonNull View divider,
            @NonNull ImageView iconView,
            @NonNull TextView subtitleView
    ) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.titleView = titleView;
        this.divider = divider;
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
    public static LinearDividerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearDividerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // With attachToRoot false, the return value is the new root even when a parent is given,
        // which bind requires.
        View root = inflater.inflate(R2.Layout2.linear_divider_item, parent, false);

        // When attachToParent is true, parent must be non-null.
        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static LinearDividerBinding2 bind(@NonNull View view) {

        int id;

        id = R2.Id.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button == null)
            throw missing(view, id);

        id = R2.Id.title;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null)
            throw missing(view, id);

        // Looked up between title and icon. The lookup order decides only which missing ID is
        // reported first.
        id = R2.Id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null)
            throw missing(view, id);

        id = R2.Id.icon;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null)
            throw missing(view, id);

        id = R2.Id.subtitle;
        TextView subtitleView = ViewBindings.findChildViewById(view, id);
        if (subtitleView == null)
            throw missing(view, id);

        // Fails with ClassCastException if the root is not a LinearLayout.
        return new LinearDividerBinding2(
                (LinearLayout) view,
                button,
                titleView,
                divider,
                iconView,
                subtitleView
        );
    }

    /**
     * getResourceName converts the integer ID into a readable name for the exception message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}

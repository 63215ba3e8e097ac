/*
 * Binds the titled_item layout, a LinearLayout with an icon, title and description, and exposes
 * those views as final fields. bind finds the three children by ID in that order and stops at the
 * first absent one with a NullPointerException naming it. ConstraintToolbarBinding calls this bind
 * on its header child, so a missing item view there also stops that outer binding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

public final class TitledItemBinding implements ViewBinding {
    /**
     * Root LinearLayout; when bound as a nested header, this is the header child, not the outer
     * layout's root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    /**
     * Stores the views as given; bind is the path that checks each was found first.
     */
    public TitledItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView description) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.description = description;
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
    public static TitledItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TitledItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToRoot) {
        // The parent only supplies layout params; attaching, when asked, happens through addView
        // so bind receives the LinearLayout root.
        View inflatedView = inflater.inflate(AppIds.layout.titled_item, parent, false);
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static TitledItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the message after the block names the first missing
        // one.
        int viewId;
        View childView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            // The icon is checked first, so with several views absent the message names itemIcon.
            viewId = AppIds.id.itemIcon;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ImageView icon = (ImageView) childView;

            viewId = AppIds.id.itemTitle;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView title = (TextView) childView;

            viewId = AppIds.id.itemDescription;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            TextView description = (TextView) childView;

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only once all three children were found.
            return new TitledItemBinding(
                    (LinearLayout) rootView,
                    icon,
                    title,
                    description
            );
        }
        // Reached only by break, with viewId holding the ID whose lookup returned null.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

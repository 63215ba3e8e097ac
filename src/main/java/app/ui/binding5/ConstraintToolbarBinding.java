/*
 * Binds the constraint_toolbar layout: a ConstraintLayout root holding a titled header and a
 * MaterialToolbar. bind finds the header child by ID and hands it to TitledItemBinding.bind, which
 * resolves that item's own icon and text views, then looks up the toolbar. A missing child at
 * either level stops binding with a NullPointerException naming the missing ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

public final class ConstraintToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nested binding for the header child; its getRoot is that child's own LinearLayout, not
     * rootLayout.
     */
    @NonNull
    public final TitledItemBinding header;

    @NonNull
    public final MaterialToolbar toolbar;

    public ConstraintToolbarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TitledItemBinding header,
            @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.toolbar = toolbar;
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
    public static ConstraintToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintToolbarBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToRoot) {
        // The parent only supplies layout params; attaching, when asked, happens through addView
        // so bind still receives the ConstraintLayout root.
        View inflatedView = inflater.inflate(AppIds.layout.constraint_toolbar, parent, false);
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static ConstraintToolbarBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the failure message names the one that returned null.
        int viewId;
        View childView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            viewId = AppIds.id.titledHeader;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            // If the header exists but lacks one of its item views, TitledItemBinding.bind throws
            // first, naming that nested ID rather than headerToolbar.
            TitledItemBinding header = TitledItemBinding.bind(childView);

            viewId = AppIds.id.headerToolbar;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            MaterialToolbar toolbar = (MaterialToolbar) childView;

            // The root is cast only here, so a root of another type throws ClassCastException
            // after both children were found.
            return new ConstraintToolbarBinding(
                    (ConstraintLayout) rootView,
                    header,
                    toolbar
            );
        }
        // Reached only by break; the message uses the ID left in viewId.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

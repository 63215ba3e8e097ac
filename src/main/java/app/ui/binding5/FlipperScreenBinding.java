/*
 * Binds the flipper_screen layout, whose LinearLayout root holds four included sub-layouts, a
 * CenteredToolbar and a ViewFlipper. bind looks up each child by ID. For the included ones it
 * hands the found view to that layout's own bind, so the list, header, error and details layouts
 * are each resolved and checked in turn before the toolbar and flipper. The first failure anywhere
 * in that chain stops binding, either here with a NullPointerException naming the missing ID or
 * inside a nested bind with that bind's own message.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventlist.AppIds;

import net.jalvivia.android.design.CenteredToolbar;

public final class FlipperScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from the child with ID refreshListContent; its root is that child, cast to
     * SwipeRefreshLayout by the nested bind, not this screen's root.
     */
    @NonNull
    public final RefreshListBinding refreshListContent;

    /**
     * The header is a whole ConstraintToolbarBinding that itself nests a TitledItemBinding, so its
     * title text view is reached as header.header.title.
     */
    @NonNull
    public final ConstraintToolbarBinding header;

    /**
     * Bound from the errorContainer ID; its ErrorPageView is reached as errorPage.errorPage.
     */
    @NonNull
    public final ErrorPageBinding errorPage;

    @NonNull
    public final DetailsBinding details;

    /**
     * This toolbar is cast directly from the centeredToolbar ID and is a separate view from the
     * toolbars inside the nested header and error layouts.
     */
    @NonNull
    public final CenteredToolbar toolbar;

    @NonNull
    public final ViewFlipper flipper;

    public FlipperScreenBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RefreshListBinding refreshListContent,
            @NonNull ConstraintToolbarBinding header,
            @NonNull ErrorPageBinding errorPage,
            @NonNull DetailsBinding details,
            @NonNull CenteredToolbar toolbar,
            @NonNull ViewFlipper flipper) {
        this.rootLayout = rootLayout;
        this.refreshListContent = refreshListContent;
        this.header = header;
        this.errorPage = errorPage;
        this.details = details;
        this.toolbar = toolbar;
        this.flipper = flipper;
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
    public static FlipperScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FlipperScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToRoot) {
        // The parent only supplies layout params; attaching, when asked, is done by addView so
        // bind receives the LinearLayout root.
        View inflatedView = inflater.inflate(AppIds.layout.flipper_screen, parent, false);
        if (attachToRoot) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @NonNull
    public static FlipperScreenBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the message names the first one missing.
        int viewId;
        View childView;

        // Left through a break when a required child view is missing.
        checkViews:
        {
            viewId = AppIds.id.refreshListContent;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            // RefreshListBinding.bind checks its own many children, so a broken list layout fails
            // here before the header is looked up.
            RefreshListBinding refreshListContent = RefreshListBinding.bind(childView);

            viewId = AppIds.id.header;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ConstraintToolbarBinding header = ConstraintToolbarBinding.bind(childView);

            viewId = AppIds.id.errorContainer;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            // The child ID here is errorContainer, while the field is named errorPage.
            ErrorPageBinding errorPage = ErrorPageBinding.bind(childView);

            viewId = AppIds.id.details;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            DetailsBinding details = DetailsBinding.bind(childView);

            viewId = AppIds.id.centeredToolbar;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            CenteredToolbar toolbar = (CenteredToolbar) childView;

            // The flipper is looked up last, so a layout missing it fails only after all four
            // nested bindings succeeded.
            viewId = AppIds.id.screenFlipper;
            childView = ViewBindings.findChildViewById(rootView, viewId);
            if (childView == null) break checkViews;
            ViewFlipper flipper = (ViewFlipper) childView;

            return new FlipperScreenBinding(
                    (LinearLayout) rootView,
                    refreshListContent,
                    header,
                    errorPage,
                    details,
                    toolbar,
                    flipper
            );
        }
        // Reached only by break; nested binds throw their own exceptions and never arrive here.
        String missingKey = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingKey));
    }
}

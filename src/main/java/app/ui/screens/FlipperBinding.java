/*
 * Binds AppResources.Layout.flipper, whose ConstraintLayout root holds three included sub-layouts
 * and a ViewFlipper. bind finds each included root by id and hands it straight to that layout's
 * own bind: ButtonLoadingBinding for header, ProgressBinding for body and ImageButtonBinding for
 * footer. A failure inside one of those nested calls throws that binding's own missing-view
 * exception, before the later ids here are checked.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.lobby.AppResources;

/**
 * View binding implementation for live.lobby.AppResources.Layout.flipper
 */
public final class FlipperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bound from the view with id header; that view must be a ConstraintLayout holding all of
     * ButtonLoadingBinding's children.
     */
    @NonNull
    public final ButtonLoadingBinding headerBinding;
    @NonNull
    public final ProgressBinding bodyBinding;
    /**
     * The only plain view here; the other children are held as their own bindings.
     */
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final ImageButtonBinding footerBinding;

    public FlipperBinding(
            @NonNull ConstraintLayout root,
            @NonNull ButtonLoadingBinding headerBinding,
            @NonNull ProgressBinding bodyBinding,
            @NonNull ViewFlipper flipper,
            @NonNull ImageButtonBinding footerBinding) {
        this.rootLayout = root;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.flipper = flipper;
        this.footerBinding = footerBinding;
    }

    @NonNull
    public static FlipperBinding bind(@NonNull View root) {
        int id = AppResources.Id.header;
        final View headerView = ViewBindings.findChildViewById(root, id);
        if (headerView != null) {
            // Runs before body is looked up, so a broken header stops bind even when body or
            // footer would also be missing.
            final ButtonLoadingBinding headerBinding = ButtonLoadingBinding.bind(headerView);
            id = AppResources.Id.body;
            final View bodyView = ViewBindings.findChildViewById(root, id);
            if (bodyView != null) {
                final ProgressBinding bodyBinding = ProgressBinding.bind(bodyView);
                id = AppResources.Id.flipper;
                // flipper has no nested binding, so only its presence and type are checked.
                final ViewFlipper flipper = ViewBindings.findChildViewById(root, id);
                if (flipper != null) {
                    id = AppResources.Id.footer;
                    final View footerView = ViewBindings.findChildViewById(root, id);
                    if (footerView != null) {
                        final ImageButtonBinding footerBinding = ImageButtonBinding.bind(footerView);
                        // The root is cast last, after every nested binding has succeeded.
                        final ConstraintLayout layout = (ConstraintLayout)root;
                        return new FlipperBinding(layout, headerBinding, bodyBinding, flipper, footerBinding);
                    }
                }
            }
        }
        // Reports only the lookups made directly in this method; missing children of the included
        // layouts are reported by their own bind methods, with their own ids.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root even when a parent is given.
        final View root = inflater.inflate(AppResources.Layout.flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
		return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}

/*
 * Gives typed access to AppResources.Layout.progress: a ConstraintLayout root with a ProgressBar,
 * an ImageButton and four TextViews. bind looks up the six children in a fixed order and creates
 * the binding only when every one is present; otherwise it throws, naming the first missing id.
 * FlipperBinding binds its body view through this class, so that view must pass the same checks.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.lobby.AppResources;

/**
 * View binding implementation for live.lobby.AppResources.Layout.progress
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from AppResources.Id.headlineText, not from an id named titleText.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Uses the same id, AppResources.Id.closeButton, as the close buttons in ButtonLoadingBinding
     * and ImageButtonBinding; each bind searches only the tree under the root passed to it.
     */
    @NonNull
    public final ImageButton closeButton;
    /**
     * Must be a ProgressBar or a subclass; any other type fails at the assignment in bind.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    /**
     * Filled from AppResources.Id.footerText, the same id that ButtonsBinding and
     * ImageButtonBinding read.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Takes views that have already been found; it performs no lookup or null check of its own.
     */
    public ProgressBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull ImageButton closeButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView labelText,
            @NonNull TextView detailText,
            @NonNull TextView footerText) {
        this.rootLayout = root;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View root) {
        // Each step sets id before its lookup, so at the throw id is the first view not found. If
        // progressBar is absent, the message names AppResources.Id.progressBar, and labelText,
        // detailText and footerText are never looked up.
        int id = AppResources.Id.headlineText;
        final TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = AppResources.Id.closeButton;
            final ImageButton closeButton = ViewBindings.findChildViewById(root, id);
            if (closeButton != null) {
                id = AppResources.Id.progressBar;
                final ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
                if (progressBar != null) {
                    id = AppResources.Id.labelText;
                    final TextView labelText = ViewBindings.findChildViewById(root, id);
                    if (labelText != null) {
                        id = AppResources.Id.detailText;
                        final TextView detailText = ViewBindings.findChildViewById(root, id);
                        if (detailText != null) {
                            id = AppResources.Id.footerText;
                            final TextView footerText = ViewBindings.findChildViewById(root, id);
                            if (footerText != null) {
                                // The root cast comes after all six lookups, so a wrongly typed
                                // root ends in ClassCastException, not in the missing-view
                                // exception.
                                final ConstraintLayout layout = (ConstraintLayout)root;
                                return new ProgressBinding(layout, titleText, closeButton, progressBar, labelText, detailText, footerText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into the resource name used in the message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the ConstraintLayout that bind casts.
        final View root = inflater.inflate(AppResources.Layout.progress, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
		// getRoot and getRootLayout return the same object; this one satisfies ViewBinding with a
		// View return type.
		return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}

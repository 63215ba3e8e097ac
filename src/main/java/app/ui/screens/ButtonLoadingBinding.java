/*
 * Gives typed access to the ten required child views of AppResources.Layout.buttonLoading and its
 * ConstraintLayout root. bind runs the lookups one at a time and builds the binding only once all
 * ten are found; otherwise it throws, naming the first id that came back empty. inflate creates
 * the tree, optionally attaches it, then delegates to bind. FlipperBinding also calls bind on its
 * header view, so that view must meet the same requirements.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.lobby.AppResources;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

/**
 * View binding implementation for live.lobby.AppResources.Layout.buttonLoading
 */
public final class ButtonLoadingBinding implements ViewBinding {
    /**
     * The inflated root, cast in bind; getRoot and getRootLayout both return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button primaryButton;
    /**
     * Typed as ButtonLoadingLayout, so the view with id loadingButton must be of that type;
     * otherwise a ClassCastException is raised where bind stores it.
     */
    @NonNull
    public final ButtonLoadingLayout loadingButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Stores the views as given; the non-null requirement rests only on the annotations, since the
     * constructor performs no check.
     */
    public ButtonLoadingBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button primaryButton,
            @NonNull ButtonLoadingLayout loadingButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageButton closeButton,
            @NonNull TextView messageText,
            @NonNull ImageView imageView,
            @NonNull ScrollView scrollView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootLayout = root;
        this.primaryButton = primaryButton;
        this.loadingButton = loadingButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ButtonLoadingBinding bind(@NonNull View root) {
        // Each step writes its id into id before the lookup, so after a failed lookup id names the
        // missing view. For example, if titleText is absent, execution falls through with id equal
        // to AppResources.Id.titleText, and the seven lookups after it never run.
        int id = AppResources.Id.primaryButton;
        final Button primaryButton = ViewBindings.findChildViewById(root, id);
        if (primaryButton != null) {
            id = AppResources.Id.loadingButton;
            final ButtonLoadingLayout loadingButton = ViewBindings.findChildViewById(root, id);
            if (loadingButton != null) {
                id = AppResources.Id.titleText;
                final TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = AppResources.Id.subtitleText;
                    final TextView subtitleText = ViewBindings.findChildViewById(root, id);
                    if (subtitleText != null) {
                        id = AppResources.Id.closeButton;
                        final ImageButton closeButton = ViewBindings.findChildViewById(root, id);
                        if (closeButton != null) {
                            id = AppResources.Id.messageText;
                            final TextView messageText = ViewBindings.findChildViewById(root, id);
                            if (messageText != null) {
                                id = AppResources.Id.imageView;
                                final ImageView imageView = ViewBindings.findChildViewById(root, id);
                                if (imageView != null) {
                                    id = AppResources.Id.scrollView;
                                    final ScrollView scrollView = ViewBindings.findChildViewById(root, id);
                                    if (scrollView != null) {
                                        id = AppResources.Id.primaryText;
                                        final TextView primaryText = ViewBindings.findChildViewById(root, id);
                                        if (primaryText != null) {
                                            id = AppResources.Id.secondaryText;
                                            final TextView secondaryText = ViewBindings.findChildViewById(root, id);
                                            if (secondaryText != null) {
                                                // The cast runs only after all ten children are
                                                // found, so a root of the wrong type ends in
                                                // ClassCastException, not in the missing-view
                                                // exception.
                                                final ConstraintLayout layout = (ConstraintLayout)root;
                                                return new ButtonLoadingBinding(layout, primaryButton, loadingButton, titleText, subtitleText, closeButton, messageText, imageView, scrollView, primaryText, secondaryText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    @NonNull
    public static ButtonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the new layout root; parent, when
        // given, still supplies its layout parameters.
        final View root = inflater.inflate(AppResources.Layout.buttonLoading, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
		// Returns the ConstraintLayout stored by bind, widened to View.
		return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}

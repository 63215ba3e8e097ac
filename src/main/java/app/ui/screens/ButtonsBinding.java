/*
 * Gives typed access to the LinearLayout root of AppResources.Layout.buttons and its four required
 * children, two TextViews and two Buttons. bind looks them up in a fixed order and, if one is
 * missing, throws before any binding is created, naming the first missing id.
 */
package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.lobby.AppResources;

/**
 * View binding implementation for live.lobby.AppResources.Layout.buttons
 */
public final class ButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Filled from the view whose id is AppResources.Id.bodyText, so the field name and the id name
     * differ.
     */
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView footerText;

    public ButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull TextView messageText,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull TextView footerText) {
        this.rootLayout = root;
        this.messageText = messageText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.footerText = footerText;
    }

    @NonNull
    public static ButtonsBinding bind(@NonNull View root) {
        // id tracks the lookup in progress so the exception below can name the missing view.
        int id = AppResources.Id.bodyText;
        final TextView messageText = ViewBindings.findChildViewById(root, id);
        if (messageText != null) {
            id = AppResources.Id.firstButton;
            final Button firstButton = ViewBindings.findChildViewById(root, id);
            if (firstButton != null) {
                id = AppResources.Id.secondButton;
                final Button secondButton = ViewBindings.findChildViewById(root, id);
                if (secondButton != null) {
                    id = AppResources.Id.footerText;
                    final TextView footerText = ViewBindings.findChildViewById(root, id);
                    if (footerText != null) {
                        // The root must be a LinearLayout; the cast happens only after every child
                        // has been found.
                        final LinearLayout layout = (LinearLayout)root;
                        return new ButtonsBinding(layout, messageText, firstButton, secondButton, footerText);
                    }
                }
            }
        }
        // The message carries the resource name of the first id whose lookup returned null.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the returned view is the layout root;
        // attaching is done below.
        final View root = inflater.inflate(AppResources.Layout.buttons, parent, false);
        // A true attachToParent needs a non-null parent.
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
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
